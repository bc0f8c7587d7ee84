/*
 * A screen that shows navigation items as tabs and lists the teasers for the selected tab. Tab
 * items, teasers, the refresh signal and error messages arrive through view model LiveData
 * observers. Selecting a tab passes that tab's component names to the view model. Deep-link
 * arguments pick a starting tab or open a web page once tabs exist. The share menu builds a link
 * from the selected tab's path.
 */
package com.cytafen.pushapp.ui.info

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import app.teaser.TeaserAdapter
import app.ui.binding.InfoBinding
import app.ui.showSnackbar
import app.info.InfoViewModel
import app.info.WebDestinationFactory
import teaser.DbNavigationItem
import teaser.Teaser
import ui.BaseFragment
import ui.MainViewModel
import utils.ShareHelper
import app.utils.viewBinding

import com.google.android.material.tabs.TabLayout
import com.cytafen.pushapp.R

class InfoFragment : BaseFragment(R.layout.fragment_info, R.menu.share_login_logout_menu) {

    private val loginViewModel:MainViewModel by activityViewModels()
    private val infoViewModel: InfoViewModel by viewModels()
    private val binding:InfoBinding by viewBinding(InfoBinding::bind)

    /**
     * Kept so that getShareUrl can map the selected tab position back to its item.
     */
    private var tabs: List<DbNavigationItem>? = null
    /**
     * Saved in onPause and re-selected in onResume.
     */
    private var selectedTabIndex: Int? = null
    /**
     * Lazy because findNavController needs the fragment to be attached; setupAdapter first uses it
     * in onViewCreated.
     */
    private val adapter: TeaserAdapter by lazy { TeaserAdapter(
        navController = findNavController(),
        ctaOnOpenInternalLink = ::ctaOnOpenInternalLink,
        ctaOnOpenExternalLink = ::ctaOnOpenExternalLink,
        ctaOnBrokenCtaLink = ::ctaOnBrokenLink,
    ) }

    private fun onReloadClicked(view: View) { loginViewModel.loadNavigation() }

    private fun showTabs(tabs: List<DbNavigationItem>) {
        this.tabs = tabs
        // Clearing first stops repeated emissions from adding duplicate tabs. After the clear,
        // TabLayout selects the first tab that is added, which fires onTabSelected.
        if (binding.tabLayout.tabCount > 0) {
            binding.tabLayout.removeAllTabs()
        }

        // A single item still gets a selected tab that drives the content, but the tab bar is
        // hidden. It is shown only for two or more items.
        binding.tabLayout.isVisible = (tabs.size > 1)
        tabs.forEach {
            // The tag carries the item's component names, read back on selection and refresh
            binding.tabLayout.addTab(binding.tabLayout.newTab()
                .setText(it.titleName)
                .setTag(it.introComponent))
        }

        binding.noInternetContainer.isVisible = tabs.isEmpty()

        // An empty list (nothing stored yet) leaves the arguments for the tabs that follow.
        arguments?.takeIf { tabs.isNotEmpty() }?.let {
            it.getString("subTarget")?.let { subTarget ->
                binding.tabLayout.getTabAt(tabs.indexOfFirst { info -> info.pageId == subTarget })?.select()
            }

            it.getString("link")?.let { link ->
                findNavController().navigate(WebDestinationFactory.create(link))
            }

            // Cleared so that later tab emissions do not repeat the deep-link selection or
            // navigation.
            it.clear()
        }
    }

    private fun observeViewModel() {
        infoViewModel.infoItems.observe(viewLifecycleOwner) {
            showTabs(it)
        }
        infoViewModel.refreshTriggerLive.observe(viewLifecycleOwner) {
            // The emitted value is ignored; any emission ends the refresh.
            onLoadFinished(it)
        }
        infoViewModel.errorResIdLive.observe(viewLifecycleOwner) {
            showSnackbarMessage(it)
        }
        infoViewModel.localTeasers.observe(viewLifecycleOwner) {
            submitItems(it)
        }
    }

    private fun onLoadFinished(ignored: Any?) {
        hideRefreshIndicator()
    }

    private fun showSnackbarMessage(stringResId: Int) {
        showSnackbar(stringResId)
    }

    private fun hideRefreshIndicator() {
        binding.swipeRefresh.isRefreshing = false
    }

    private fun ctaOnBrokenLink() {
        showSnackbar(R.string.cta_teaser_broken_link)
    }

    private fun ctaOnOpenExternalLink(link: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    }

    private fun ctaOnOpenInternalLink(link: String) {
        findNavController().navigate(
            WebDestinationFactory.create(link, useAuthorization = false, useDefaultIgmUrl = false)
        )
    }

    /**
     * An empty string is returned before any tabs have arrived, and while no tab is selected.
     */
    private fun getShareUrl(): String {
        // selectedTabPosition is -1 when no tab is selected. Otherwise the position indexes tabs,
        // so a selected tab at 1 with path "/x" gives the fixed host followed by "/x".
        val items = tabs?.takeIf { binding.tabLayout.selectedTabPosition != -1 } ?: return ""
        return "https://www.tradeunion.example${items[binding.tabLayout.selectedTabPosition].urlPathComplete}"
    }

    private fun setupAdapter() {
        binding.teaserList.adapter = adapter
    }

    private fun submitItems(items: List<Teaser>) {
        adapter.submitList(items)
    }
    /**
     * Handing the component names to setComponentNames is the only refresh step here; the
     * indicator is hidden when refreshTriggerLive emits.
     */
    private fun onRefreshRequested() {
        // The cast holds because every tag is set to an item's introComponent in showTabs. Without
        // a tab nothing reloads, so the indicator is just hidden.
        @Suppress("UNCHECKED_CAST")
        (binding.tabLayout.getTabAt(binding.tabLayout.selectedTabPosition)?.tag as List<String>?)
            ?.let(infoViewModel::setComponentNames) ?: hideRefreshIndicator()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.share_menu_share_link -> {
                ShareHelper.share(requireActivity(), getShareUrl())
            }
        }

        // Sharing does not consume the event; super still decides the return value.
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        selectedTabIndex = binding.tabLayout.selectedTabPosition
    }

    override fun onResume() {
        super.onResume()
        // Re-selecting the tab that is already selected only reaches onTabReselected, which does
        // nothing, so no reload happens.
        selectedTabIndex?.let {
            binding.tabLayout.getTabAt(it)?.let {
                it.select()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAdapter()
        observeViewModel()

        binding.swipeRefresh.setOnRefreshListener {
            onRefreshRequested()
        }

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Each newly selected tab passes its tag, the component names set in showTabs, to
                // the view model.
                @Suppress("UNCHECKED_CAST")
                infoViewModel.setComponentNames(tab?.tag as List<String>)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        // Reloads navigation through the activity-scoped view model, whose results the infoItems
        // observer is expected to bring back here.
        binding.reloadButton.setOnClickListener { onReloadClicked(it) }
    }
}
