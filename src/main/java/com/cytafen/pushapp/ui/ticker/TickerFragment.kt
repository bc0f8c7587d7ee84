/*
 * Shows a ticker feed one item at a time in a WebView, with previous and next buttons and
 * pull-to-refresh. Item lists come from the view model's items LiveData. Each new list resets
 * currentIndex, may jump to the item named by a "subTarget" argument, and then runs through
 * updateTitle into loadCurrentItem. Navigation clicks change currentIndex and take the same path.
 * Links tapped in the page go through handleUrl. Both the loading code and the share actions use
 * currentUrl.
 */
package com.cytafen.pushapp.ui.ticker

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import androidx.fragment.app.viewModels
import app.ui.binding.TickerBinding
import app.ui.startActivityIfHandled
import app.ui.withTrackingParameter
import com.cytafen.pushapp.R
import com.cytafen.pushapp.ui.webview.hostMatches
import viewmodel.TickerViewModel
import teaser.DbNavigationItem
import utils.ShareHelper
import app.utils.viewBinding
import ui.BaseFragment
import ui.webview.CustomViewChromeClient

/**
 * Fragment for the news ticker section.
 * Displays ticker items in a WebView and allows navigation between them.
 */
class TickerFragment : BaseFragment(R.layout.fragment_ticker, R.menu.share_login_logout_menu) {

    private val viewModel: TickerViewModel by viewModels()
    private val binding: TickerBinding by viewBinding { TickerBinding.bind(it) }

    /**
     * Assigned in onStart and removed in onStop, so onStop depends on onStart having run first.
     */
    private lateinit var mOnScrollChangedListener: ViewTreeObserver.OnScrollChangedListener
    /**
     * Position in items of the item on screen; set back to 0 whenever a new list arrives.
     */
    private var currentIndex = 0
    private var items = listOf<DbNavigationItem>()
    /**
     * Holds the last URL passed to loadUrl, without the tracking parameter, and is the link every
     * share action sends.
     */
    private var currentUrl = ""

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupWebView()
        observeViewModel()
        setupNavigationClicks()

        // The spinner is turned off by the refreshState observer, not here.
        binding.refreshLayout.setOnRefreshListener {
            viewModel.loadFeed("TICKER")
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        binding.webView.webChromeClient = CustomViewChromeClient(requireActivity())
        binding.webView.webViewClient = object : WebViewClient() {
            @Suppress("OverridingDeprecatedMember")
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // Older callback taking a plain string. Both overloads route to handleUrl, which
                // always returns true, so the WebView never follows a link itself. A null URL
                // falls back to the default behaviour.
                return url?.let { handleUrl(url) } ?: super.shouldOverrideUrlLoading(view, url)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                return request?.let { handleUrl(it.url.toString()) } ?: super.shouldOverrideUrlLoading(view, request)
            }
        }
        binding.webView.settings.javaScriptEnabled = true
    }

    private fun observeViewModel() {
        viewModel.items.observe(viewLifecycleOwner) { newItems ->
            // Reset the current index when new data is loaded
            currentIndex = 0

            // Check if a specific target (subTarget) was provided via arguments, once there are items
            arguments?.takeIf { newItems.isNotEmpty() }?.let { args ->
                args.getString("subTarget")?.let { subtargetValue ->
                    val index = newItems.indexOfFirst { it.pageId == subtargetValue }
                    // With pageIds [a, x, b] and subTarget "x", the index is 1; an unknown
                    // subTarget falls back to 0. Clearing the arguments afterwards means later
                    // refreshes start at item 0.
                    currentIndex = if (index != -1) index else 0
                }
                // Clear arguments once they have been consumed
                args.clear()
            }

            // Show/Hide navigation header based on number of items
            binding.headerLayout.visibility = if (newItems.size > 1) View.VISIBLE else View.GONE

            items = newItems
            // Update navigation buttons to reflect the current position (start/middle/end)
            if (items.isNotEmpty()) {
                // With three items at index 0, previous becomes INVISIBLE and next becomes
                // VISIBLE. INVISIBLE keeps each button's space in the layout.
                updateNavigationButtons(items, currentIndex)
            }

            // On an empty list this loads nothing, because loadCurrentItem's size check fails.
            updateTitle()
        }

        // Any emission stops the spinner; the value itself is ignored.
        viewModel.refreshState.observe(viewLifecycleOwner) {
            binding.refreshLayout.isRefreshing = false
        }
    }

    private fun setupNavigationClicks() {
        binding.previousNavItemButton.setOnClickListener { goToPreviousItem() }
        binding.nextNavItemButton.setOnClickListener { goToNextItem() }
        binding.reloadButton.setOnClickListener {
            // Refetches the feed when nothing has loaded yet; otherwise reloads the current item's
            // page.
            if (items.isEmpty()) viewModel.loadFeed("TICKER")
            else loadCurrentItem()
        }
    }

    private fun updateTitle() {
        if (items.isNotEmpty()) {
            binding.titleText.text = items[currentIndex].titleName
        }
        loadCurrentItem()
    }

    fun handleBack(): Boolean {
        // Returns true when the back press was used for WebView history, and false, leaving it
        // unhandled, when there is no history.
        return if (binding.webView.canGoBack()) {
            binding.webView.goBack()
            true
        } else {
            false
        }
    }

    private fun loadCurrentItem() {
        // Skips loading when the list is empty or the index is past its end, and keeps the views
        // unchanged in that case.
        if (items.size > currentIndex) {
            // The item path is appended to a fixed host; handleUrl keeps links to that host (or
            // its subdomains) inside the WebView and sends others to the system browser.
            currentUrl = "https://www.union.example" + items[currentIndex].urlPathComplete
            loadUrl(currentUrl)
            binding.noInternetContainer.visibility = View.GONE
            binding.webView.visibility = View.VISIBLE
        }
    }

    private fun loadUrl(url: String) {
        currentUrl = url
        // Only the request carries the tracking parameter, so shares use the plain URL.
        binding.webView.loadUrl(url.withTrackingParameter)
    }

    private fun handleUrl(url: String): Boolean {
        when {
            // Special handling for share links
            url.contains("sharing=fb") -> ShareHelper.shareToFacebook(requireActivity(), currentUrl)
            url.contains("sharing=tw") -> ShareHelper.shareToTwitter(requireActivity(), currentUrl)
            // Open external apps (WhatsApp)
            url.contains("api.whatsapp.com") -> openExternal(url)
            // Load internal articles in the WebView
            hostMatches(url, "union.example") -> loadUrl(url)
            // Open all other links in the system browser
            else -> openExternal(url)
        }
        return true
    }

    private fun openExternal(url: String) {
        requireContext().startActivityIfHandled(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    private fun goToNextItem() {
        // With three items, moving from index 1 to 2 reaches size-1 and hides next. Previous is
        // shown because the index has just left 0.
        currentIndex++
        if (currentIndex == items.size-1) {
            hideView(binding.nextNavItemButton)
        }
        showView(binding.previousNavItemButton)
        updateTitle()
    }

    private fun goToPreviousItem() {
        // Moving from index 1 to 0 hides previous; next is shown because the index has just left
        // the last position.
        currentIndex--
        if (currentIndex == 0) {
            hideView(binding.previousNavItemButton)
        }
        showView(binding.nextNavItemButton)
        updateTitle()
    }

    private fun updateNavigationButtons(items: List<DbNavigationItem>, index: Int) {
        binding.previousNavItemButton.visibility = if (items[index] == items.first()) View.INVISIBLE else View.VISIBLE
        binding.nextNavItemButton.visibility = if (items[index] == items.last()) View.INVISIBLE else View.VISIBLE
    }

    private fun showView(v: ImageView) {
        v.visibility = View.VISIBLE
    }

    private fun hideView(v: ImageView) {
        v.visibility = View.INVISIBLE
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Shares currentUrl, the page being viewed. The super call still runs for every item.
            R.id.share_menu_share_link -> ShareHelper.shareLink(requireActivity(), currentUrl)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        mOnScrollChangedListener = ViewTreeObserver.OnScrollChangedListener {
            // Refresh works only while the page is scrolled to the top, so pulling down inside
            // scrolled content scrolls the page instead of refreshing.
            binding.refreshLayout.isEnabled = binding.webView.scrollY == 0
        }
        binding.refreshLayout.viewTreeObserver.addOnScrollChangedListener(mOnScrollChangedListener)
    }

    override fun onStop() {
        super.onStop()
        binding.refreshLayout.viewTreeObserver.removeOnScrollChangedListener(mOnScrollChangedListener)
    }
}
