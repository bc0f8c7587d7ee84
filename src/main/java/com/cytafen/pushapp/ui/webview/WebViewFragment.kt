/*
 * Shows a web page inside a fragment and decides, for each link the page follows, whether to load
 * it in place with a bearer token, hand it to another app, or share the current address.
 * onViewCreated wires the WebView, pull-to-refresh, toolbar, login observer and retry button, then
 * loads the navigation argument's URL. currentUrl is the shared state: in-place loads set it, and
 * refresh, sharing and the post-login reload reuse it. A main-frame 401 asks the view model for a
 * token refresh, whose result reloads currentUrl.
 */
package com.cytafen.pushapp.ui.webview

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.Toolbar
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import auth.AuthRepository
import app.ui.binding.WebViewBinding
import com.cytafen.pushapp.BuildConfig
import com.cytafen.pushapp.R
import app.ui.startActivityIfHandled
import app.ui.withTrackingParameter
import net.openid.appauth.AuthorizationService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import utils.ShareHelper
import app.utils.viewBinding
import ui.webview.CustomViewChromeClient
import ui.webview.WebViewFragmentArgs
import ui.webview.WebViewViewModel

class WebViewFragment() : Fragment(R.layout.fragment_webview), KoinComponent {

    private val navArgs by navArgs<WebViewFragmentArgs>()

    private val viewModel by viewModels<WebViewViewModel>()

    private val binding by viewBinding { WebViewBinding.bind(it) }

    private val authComponent by inject<AuthRepository>()

    /**
     * Back navigation does not update this, so after goBack it still names the last page this
     * fragment loaded itself.
     */
    private var currentUrl: String = ""

    private val webViewClient = object : WebViewClient() {

        // Belongs to a fragment field and is only ever set to true here, so after the first
        // attempt every later main-frame 401 leads to logout.
        private var loginAttempted = false

        // handleUrl always returns true, so the WebView never follows a link on its own; in-place
        // loads go through loadAuthenticatedUrl so the auth header is attached.
        override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest,
        ) = handleUrl(request.url.toString())

        // Appends the app parameter to every form action outside the auth host.
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // A form with no action falls back to the page URL, and actions already containing
            // pv=app are left alone, so reruns on later page loads do not add the parameter again.
            view?.evaluateJavascript(
                        """function adjustFormActions() {
    var formsCollection = document.getElementsByTagName("form");
    for (var i = 0; i < formsCollection.length; i++) {
        let action = formsCollection[i].getAttribute('action') || document.URL;
        var result = action;
    if (!action.includes("auth.org-portal") && !action.includes("pv=app")) { 
       result = action + '?pv=app'; 
    }
    document.getElementsByTagName("form")[i].action = result;
    }
}
adjustFormActions();""",
                    ::ignoreResult,
            )
        }

        // The first 401 of a page (not of its images or scripts) starts a login, a repeated one
        // logs out.
        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            response: WebResourceResponse?,
        ) {
            if (response?.statusCode == 401 && request?.isForMainFrame == true) {
                if (!loginAttempted) {
                    loginAttempted = true
                    handleUnauthorized()
                } else {
                    viewModel.logout()
                }
            }
            super.onReceivedHttpError(view, request, response)
        }

    }

    private fun setupToolbar() {
        setHasOptionsMenu(true)

        val title = navArgs.title
        // A blank title leaves the toolbar's existing title unchanged.
        if (!title.isBlank()) {
            // The toolbar is looked up as nullable, so an activity layout without it is tolerated.
            val toolbar = requireActivity().findViewById<Toolbar?>(R.id.toolbar)
            toolbar?.title = title
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() =
            binding.webView.apply {
                // Remote debugging of page contents is switched on only in debug builds.
                WebView.setWebContentsDebuggingEnabled(BuildConfig.DEBUG)
                webChromeClient = CustomViewChromeClient(requireActivity())
                settings.javaScriptEnabled = true
                webViewClient = this@WebViewFragment.webViewClient
            }

    /**
     * Gives an empty map unless the arguments ask for authorization and the auth state is
     * authorized; then it holds a single Authorization header built from the current access token.
     */
    private fun buildAuthHeaders() = mutableMapOf<String, String>().apply {
            if (navArgs.useAuthorization) {
                with(authComponent) {
                    if (authState.isAuthorized) {
                        put( 
                               "Authorization", 
                            "Bearer ${authState.accessToken}",
                    )
                }
            }
        }
    }

    private fun handleUrl(url: String): Boolean {
        when {
            url.endsWith(".pdf") -> openPdf(url)
            url.contains("sharing=fb") -> ShareHelper.shareToFacebook(requireActivity(), currentUrl)
            url.contains("sharing=tw") -> ShareHelper.shareToTwitter(requireActivity(), currentUrl)
            url.contains("api.whatsapp.com") -> openExternal(url)
            hostMatches(url, BuildConfig.WEB_URL.toUri().host!!.removePrefix("www.")) -> loadAuthenticatedUrl(url)
            hostMatches(url, "qs.staging-portal.example") -> loadAuthenticatedUrl(url)
            else -> openExternal(url)
        }
        return true
    }

    private fun handleUnauthorized() = startLogin()

    private fun setupRefresh() {
        binding.refreshLayout.setOnRefreshListener { reload() }
    }

    /**
     * currentUrl keeps the URL without the tracking parameter, and unlike loadUrl no base-URL
     * prefix is added.
     */
    private fun loadAuthenticatedUrl(url: String) {
        currentUrl = url
        binding.webView.loadUrl(url.withTrackingParameter, buildAuthHeaders())
    }

    private fun loadDefaultUrl() = loadUrl(navArgs.url.withTrackingParameter)

    private fun loadUrl(url: String) {
        // With useDefaultIgmUrl set, a relative argument such as "/news" becomes WEB_URL +
        // "/news"; a URL already starting with WEB_URL is kept.
        currentUrl =
                if (navArgs.useDefaultIgmUrl && !url.startsWith(BuildConfig.WEB_URL)) {
                    BuildConfig.WEB_URL + url
                } else url
        binding.webView.loadUrl(currentUrl, buildAuthHeaders())
        // Showing the WebView again lets the retry button recover from the no-internet state.
        binding.noInternetLayout.isVisible = false
        binding.webView.isVisible = true
    }

    private fun openExternal(url: String) {
        requireContext().startActivityIfHandled(Intent(Intent.ACTION_VIEW, url.toUri()))
    }

    private fun openPdf(url: String) {
        val intent =
                Intent(Intent.ACTION_VIEW).apply { setDataAndType(url.toUri(), "application/pdf") }
        val chooserIntent = Intent.createChooser(intent, getString(R.string.fragment_webview_pdf_intent_chooser))
        // The chooser is started only when some app can open PDFs; otherwise the tap does nothing,
        // and the page still does not navigate.
        if (context?.packageManager?.let { intent.resolveActivity(it) } != null) {
            startActivity(chooserIntent)
        }
    }

    private fun startLogin() {
        // Each login creates a new AuthorizationService; the outcome arrives through refreshResult
        // in observeLogin.
        val authService = AuthorizationService(requireActivity().applicationContext)
        viewModel.refreshAccessToken(authService)
    }

    private fun reload() {
        // The spinner is cleared at once rather than when the page finishes, and headers are
        // rebuilt so a refreshed token is sent.
        binding.refreshLayout.isRefreshing = false
        binding.webView.loadUrl(currentUrl, buildAuthHeaders())
    }

    private fun setupRetryButton() {
        binding.noInternetButton.setOnClickListener { loadDefaultUrl() }
    }

    private fun observeLogin() {
        // Any emitted result, whatever its value, reloads currentUrl with newly built headers.
        viewModel.refreshResult.observe(viewLifecycleOwner) { reload() }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.share_login_logout_menu, menu)
        // Only the share item is handled in onOptionsItemSelected; other items fall through to the
        // superclass.
        menu.findItem(R.id.menu_login).isVisible = false
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.share_menu_share_link ->
                    ShareHelper.shareLink(requireActivity(), currentUrl)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupWebView()
        setupRefresh()
        setupToolbar()
        observeLogin()
        setupRetryButton()

        // Must run after setupWebView so the client, JavaScript and chrome client are in place
        // before the first load.
        loadDefaultUrl()
    }

    /**
     * Returns true when the WebView consumed the back press; false leaves the default handling to
     * the caller.
     */
    fun handleBackPress(): Boolean {
        return if (binding.webView.canGoBack()) {
            binding.webView.goBack()
            true
        } else false
    }
}

/**
 * Callback for evaluateJavascript; the script's result is not needed.
 */
private fun ignoreResult(ignored: String?) {
    // ignore
}

/**
 * Also used by the ticker, which keeps links to its own site inside its WebView.
 */
internal fun hostMatches(url: String, domain: String): Boolean {
    val host = url.toUri().host ?: return false
    return host.equals(domain, ignoreCase = true) || host.endsWith(".$domain", ignoreCase = true)
}
