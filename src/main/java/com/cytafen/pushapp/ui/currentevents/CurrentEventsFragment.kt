/*
 * Shows current-events teasers under a tab bar built from navigation items. The view model's
 * localTeasers builds the tabs, and each tab is tagged with its component names. Selecting a tab
 * or swiping to refresh passes those names to setComponentNames, and the resulting teasers list
 * fills the adapter. Push extras in the fragment arguments choose a tab or open a link once. The
 * selected tab is stored on pause and reselected on resume.
 */
package com.cytafen.pushapp.ui.currentevents

import app.teaser.TeaserAdapter
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayout
import com.cytafen.pushapp.R
import app.ui.binding.CurrentEventsBinding
import teaser.Teaser
import ui.currentevents.CurrentEventsViewModel
import ui.currentevents.WebNavigation
import app.ui.showSnackbar
import teaser.DbNavigationItem
import ui.BaseFragment
import utils.ShareHelper
import app.utils.viewBinding

class CurrentEventsFragment :
    BaseFragment(R.layout.fragment_current_events, R.menu.share_login_logout_menu) {

    private val binding: CurrentEventsBinding by viewBinding(CurrentEventsBinding::bind)

    private val viewModel: CurrentEventsViewModel by viewModels()
    /**
     * Built on first access in onViewCreated. The same adapter and nav controller are then reused
     * if the view is recreated.
     */
    private val adapter by lazy {
        TeaserAdapter(
            findNavController(),
            ::ctaOnOpenInternalLink,
            ::ctaOnOpenExternalLink,
            ::ctaOnBrokenLink
        )
    }

    /**
     * Last list passed to showTabs; shareLink indexes it by the selected tab position.
     */
    private var currentTabs: List<DbNavigationItem>? = null

    /**
     * Stays null until the first onPause.
     */
    private var selectedTabIndex: Int? = null

    private fun setupAdapter() {
        binding.teaserList.adapter = adapter
    }

    private fun observeViewModel() {
        viewModel.localTeasers.observe(viewLifecycleOwner, ::showTabs)
        // Any navigation event stops the refresh spinner; its value is ignored.
        viewModel.navigationEvent.observe(viewLifecycleOwner) { hideRefreshing() }
        viewModel.errorMessage.observe(viewLifecycleOwner, ::showErrorMessage)
        viewModel.teasers.observe(viewLifecycleOwner, ::updateAdapter)
    }

    /**
     * Reloads the selected tab's components. If no tab is selected, position -1 makes getTabAt
     * return null and the spinner is simply stopped. The cast is unchecked, so any List tag
     * passes.
     */
    private fun onRefresh() {
        binding.tabLayout.run {
            val component =
                (getTabAt(selectedTabPosition)?.tag as? List<String>)
            if (component != null) {
                viewModel.setComponentNames(component)
            } else {
                hideRefreshing()
            }
        }
    }

    private fun showErrorMessage(messageResId: Int) {
        showSnackbar(messageResId, anchorViewId = R.id.nav_view)
    }

    private fun onRetryClicked() {
        requireMainActivity().retry()
    }

    private fun updateAdapter(teaserList: List<Teaser>) {
        adapter.submitList(teaserList)
    }

    private fun hideRefreshing() {
        binding.swipeRefresh.isRefreshing = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAdapter()
        observeViewModel()
        binding.swipeRefresh.setOnRefreshListener { onRefresh() }
        binding.tabLayout.apply {
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                // Only selection triggers a load; reselecting the current tab does nothing.
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    (tab?.tag as? List<String>)?.let { components ->
                        viewModel.setComponentNames(components)
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    // Do nothing here!
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                    // Do nothing here!
                }

            })
        }

        binding.reloadButton.setOnClickListener { onRetryClicked() }
    }

    private fun showTabs(tabs: List<DbNavigationItem>) {
        currentTabs = tabs
        binding.tabLayout.apply {
            // Adding the first tab to an empty TabLayout selects it. That fires onTabSelected,
            // which loads the first tab's components.
            if (tabCount > 0) {
                removeAllTabs()
            }
            // With exactly one item the bar is hidden, but that tab is still added and selected,
            // so its content loads.
            visibility = if (tabs.size > 1) View.VISIBLE else View.GONE

            // Each tab keeps its component names as tag for reloading
            tabs.forEach {
                addTab(
                    newTab()
                        .setText(it.titleName)
                        .setTag(it.introComponent)
                )
            }
            // An empty tab list is shown as the no-internet state with its reload button.
            binding.noInternetContainer.visibility = if (tabs.isEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // Push extras ("subTarget", "link") are used once, on the first list with tabs, and then
            // cleared. Later list updates then do not jump tabs or open the link again.
            arguments?.takeIf { tabs.isNotEmpty() }?.let { bundle ->
                bundle.getString("subTarget")?.let { subTarget ->
                    val index = tabs.indexOfFirst { subTarget == it.pageId }
                    getTabAt(index)?.select()
                }
                bundle.getString("link")?.let { link ->
                    findNavController().navigate(WebNavigation.createWebDirections(link))
                }
                // Clearing the arguments bundle keeps later list updates from repeating the tab
                // jump or the link.
                bundle.clear()
            }
        }
    }

    /**
     * The base URL joined with the selected tab's urlPathComplete. It is empty when no tab is
     * selected or no tabs have been shown yet.
     */
    private val shareLink: String
        get() = if (binding.tabLayout.selectedTabPosition != -1) {
            val baseUrl = "https://www.union.example"
            currentTabs?.let { "$baseUrl${it[binding.tabLayout.selectedTabPosition].urlPathComplete}" } ?: ""
        } else ""

    /**
     * The item is always passed on to super, so its result is returned even after sharing.
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.share_menu_share_link -> {
                ShareHelper.share(requireActivity(), shareLink)
            }
        }
        return super.onOptionsItemSelected(menuItem)
    }

    private fun ctaOnOpenInternalLink(link: String) {
        findNavController().navigate(
            WebNavigation.createWebDirections(link)
        )
    }

    /**
     * Hands the parsed link to whatever app handles ACTION_VIEW for it.
     */
    private fun ctaOnOpenExternalLink(link: String) {
        val url = Uri.parse(link)
        val intent = Intent(Intent.ACTION_VIEW, url)
        startActivity(intent)
    }

    private fun ctaOnBrokenLink() {
        showSnackbar(R.string.cta_teaser_broken_link)
    }

    override fun onPause() {
        super.onPause()
        // Stores -1 when no tab is selected; onResume then finds no tab and leaves the selection
        // unchanged.
        selectedTabIndex = binding.tabLayout.selectedTabPosition
    }

    override fun onResume() {
        super.onResume()
        // Selecting a tab other than the current one fires onTabSelected and reloads it; the
        // current tab only counts as reselected, so nothing loads.
        selectedTabIndex?.let {
            binding.tabLayout.getTabAt(it)?.select()
        }
    }
}
