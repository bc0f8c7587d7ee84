/*
 * Hosts the app's bottom-navigation screens and drives OpenID sign-in through AppAuth.
 * Launch-intent extras can route straight to a tab. LiveData events from MainViewModel start the
 * different authorization flows, and each flow's result returns through its own activity result
 * launcher back into the view model. A single AuthorizationService in authHelper is shared by
 * these flows: it is created on demand and released after a successful login, on pause and on
 * destroy. Destination changes clear stored push counts, update the toolbar and set the screen
 * orientation, and onResume turns the remaining stored counts into bottom-bar badges.
 */
package com.cytafen.pushapp.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigation
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import com.cytafen.pushapp.R
import com.cytafen.pushapp.ui.ticker.TickerFragment
import com.cytafen.pushapp.ui.webview.WebViewFragment
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationResponse
import app.ui.binding.ActivityMainBinding
import auth.AuthRepository
import app.utils.OpenIdAuth
import app.preferences.Preferences
import ui.MainViewModel
import org.koin.android.ext.android.inject
import dialogs.ConfirmDialogFragment

class MainActivity : AppCompatActivity() {

    /**
     * With LazyThreadSafetyMode.NONE there is no locking, so the binding must only be read on the
     * main thread. It is first inflated by setContentView in onCreate.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityMainBinding.inflate(layoutInflater) }

    /**
     * Holds per-tab push counts. They are written with the index operator and read with getInt.
     */
    private val pushCounts: Preferences by inject()
    private val openIdAuth: OpenIdAuth by inject()
    private val authRepository: AuthRepository by inject()
    /**
     * The one AuthorizationService shared by every flow. Null means none is alive, and the next
     * flow creates a new one.
     */
    private var authHelper: AuthorizationService? = null
    private val viewModel: MainViewModel by viewModels()

    /**
     * Handles the result of the request launched by fetchAuthorizationState. Starting the browser
     * pauses this activity, and onPause disposes the helper, so the helper is normally null here
     * and has to be recreated.
     */
    private val authLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.data != null) {
                // Both objects are parsed from the same result intent, and the view model receives
                // both.
                val authResponse = AuthorizationResponse.fromIntent(result.data!!)
                val authError = AuthorizationException.fromIntent(result.data!!)

                if (authHelper == null) { authHelper = AuthorizationService(this) }

                if (authHelper != null) viewModel.onAuthorizationResponse(authHelper!!, authResponse, authError)
            }
        }

    /**
     * Handles the result of startAuthorizationFlow. Only RESULT_OK counts: the returned data is
     * ignored, the login continues in the view model, and the helper is then released.
     */
    private val servicesLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                viewModel.startLogin()
                disposeAuthHelper()
            }
        }

    /**
     * Handles the result of startReAuthorizationFlow. The helper is left alive here and is
     * released later by onPause or onDestroy.
     */
    private val reLoginLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            viewModel.completeReLogin()
        }
    }

    /**
     * These destinations get no Up arrow from the AppBarConfiguration, and they show the logo icon
     * in setToolbarNavigationIcon.
     */
    private val topLevelDestinations = setOf(
        R.id.navigation_current_events,
        R.id.navigation_ticker,
        R.id.navigation_info,
        R.id.navigation_services,
        R.id.navigation_more
    )

    override fun onBackPressed() {
        // Check for fragment-specific back navigation
        val currentFragment = supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments?.lastOrNull()

        // Each fragment handler returns true if it consumed the press. False falls through to the
        // default back behaviour.
        when (currentFragment) {
            is WebViewFragment -> {
                // Let WebViewFragment handle its own back navigation
                if (!currentFragment.handleBackPress()) {
                    super.onBackPressed()
                }
            }
            is TickerFragment -> {
                if (!currentFragment.handleBack()) {
                    super.onBackPressed()
                }
            }
            else -> {
                super.onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        observeViewModel()
        setSupportActionBar(binding.toolbar)

        // This lookup needs the layout to be set, so it must come after setContentView.
        val navController = findNavController(R.id.nav_host_fragment)

        // Passing null for the openable layout means no drawer is used, and the fallback reports
        // an unhandled Up as not handled.
        val appBarConfiguration = AppBarConfiguration.Builder(topLevelDestinations)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()

        // NavController calls a new listener straight away for the current destination, so the
        // starting screen gets its orientation immediately.
        addOrientationListener(navController)

        val navView: BottomNavigationView = binding.navView

        navView.setupWithNavController(navController)

        setupActionBarWithNavController(navController, appBarConfiguration)

        // This must run after setSupportActionBar, because it replaces the toolbar's navigation
        // click listener with a direct navigateUp.
        setupNavigation(navController)

        handleNotificationTarget(intent?.extras)

        // Starts the view model's loading, whose loadEvents lead to startReAuthorizationFlow.
        viewModel.onLoad()
    }

    /**
     * Maps the "target" extra to a tab. For example, "TICKER" navigates to navigation_ticker and
     * passes the whole extras bundle as its arguments. SERVICES and MORE are opened without
     * arguments. A missing or unknown target navigates nowhere.
     */
    private fun handleNotificationTarget(extras: Bundle?) {
        if (extras === null) return

        when (extras.getString("target")) {
            "SERVICES" -> Navigation.findNavController(this, R.id.nav_host_fragment).navigate(
                R.id.navigation_services
            )
            "TICKER" -> Navigation.findNavController(this, R.id.nav_host_fragment).navigate(
                R.id.navigation_ticker, extras
            )
            "INFO" -> Navigation.findNavController(this, R.id.nav_host_fragment).navigate(
                R.id.navigation_info, extras
            )
            "MORE" -> Navigation.findNavController(this, R.id.nav_host_fragment).navigate(
                R.id.navigation_more
            )
            "AKTUELLES" -> Navigation.findNavController(this, R.id.nav_host_fragment).navigate(
                R.id.navigation_current_events, extras
            )
        }

        // A recreated activity gets the same intent back, so the extras are emptied to stop the
        // notification route from running a second time.
        intent.replaceExtras(Bundle())
    }

    /**
     * LiveData delivers only once the activity is started, so these handlers run after onCreate
     * has set up the nav controller.
     */
    private fun observeViewModel() {
        // Each token event fetches a fresh service configuration and starts a full authorization
        // request.
        viewModel.tokenEvents.observe(this) {
            fetchAuthorizationState()
        }

        // Login completed
        viewModel.ssoSuccessEvents.observe(this) {
            showLoginSuccessScreen()
            // Clean up AuthHelper and navigate after login completes
            disposeAuthHelper()
            navigateToServices()
        }

        viewModel.ssoErrorEvents.observe(this) {
            showLoginError()
        }

        viewModel.logoutEvents.observe(this) {
            // Cancelling only closes the dialog. Confirming logs out with isAutoLogout set to
            // false.
            supportFragmentManager.let {
                ConfirmDialogFragment.show(
                    it,
                    getString(R.string.dialog_logout_title),
                    getString(R.string.dialog_logout_message),
                    getString(R.string.dialog_logout_button_cancel),
                    getString(R.string.dialog_logout_button_logout),
                    { viewModel.logout(isAutoLogout = false) }
                )
            }
        }

        // The result of this flow comes back through servicesLauncher.
        viewModel.authChangedEvents.observe(this) {
            startAuthorizationFlow()
        }

        // The result of this flow comes back through reLoginLauncher.
        viewModel.loadEvents.observe(this) {
            startReAuthorizationFlow()
        }

        viewModel.navigationEvents.observe(this) {
            navigateToServices()
        }

        viewModel.resumeEvents.observe(this) {
            viewModel.startLoginProcess()
        }

        // The dialog is shown and the switch to services happens right away, without waiting for
        // the user to choose.
        viewModel.resetEvents.observe(this) {
            supportFragmentManager.let {
                ConfirmDialogFragment.show(
                    it,
                    getString(R.string.dialog_force_logout_title),
                    getString(R.string.dialog_force_logout_message),
                    getString(R.string.dialog_force_logout_button_cancel),
                    getString(R.string.dialog_force_logout_button_logout),
                    { viewModel.startLoginProcess() }
                )
            }

            navigateToServices()
        }

        viewModel.refreshEvents.observe(this) {
            showRalreRexSentScreen()
        }

        viewModel.maintenanceEvents.observe(this) {
            showRegistryResetScreen()
        }
    }

    private fun setupNavigation(navController: NavController) {
        // The view argument of navigateUp is not used; the controller only pops its own back
        // stack.
        binding.toolbar.setNavigationOnClickListener { navigateUp(navController, it) }

        navController.addOnDestinationChangedListener { _, destination, _ ->
            onDestinationChanged(destination)
        }
    }

    /**
     * Loads the discovery configuration asynchronously. A null configuration shows the login
     * error. Otherwise a request is built, turned into an intent by the helper and launched
     * through authLauncher.
     */
    private fun fetchAuthorizationState() {
        openIdAuth.fetchServiceConfig { config ->
            if (config === null) {
                showLoginError()
            } else {
                if (authHelper == null) {
                    authHelper = AuthorizationService(this)
                }

                if (authHelper != null) {
                    val request = openIdAuth.createAuthRequest(config)
                    val intent = authHelper?.getAuthorizationRequestIntent(
                        request
                    )
                    authLauncher.launch(intent)
                }
            }
        }
    }

    private fun navigateUp(navController: NavController, view: View) {
        navController.navigateUp()
    }

    /**
     * The lint warning is suppressed because one destination locks the screen to portrait.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    private fun addOrientationListener(navController: NavController) {
        navController.addOnDestinationChangedListener { _, destination, _ ->
            applyOrientationForDestination(destination)
        }
    }

    /**
     * The webview is locked to portrait, and every other destination uses the full sensor. For
     * example, going from the webview to the ticker switches portrait to full sensor. Moving
     * between two non-webview screens sets nothing, because the value is already full sensor.
     */
    private fun applyOrientationForDestination(destination: NavDestination) {
        val portrait = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        val sensorFull = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR

        if (destination.id == R.id.webview) {
            requestedOrientation = portrait
        } else if (requestedOrientation != sensorFull) {
            requestedOrientation = sensorFull
        }
    }

    /**
     * This runs for every destination change, including the one reported when the listener is
     * added.
     */
    private fun onDestinationChanged(destination: NavDestination) {
        setToolbarNavigationIcon(destination)
        clearPushCount(destination)
        viewModel.onResume()
    }

    private fun setToolbarNavigationIcon(destination: NavDestination) {
        if (topLevelDestinations.contains(destination.id)) {
            binding.toolbar.setNavigationContentDescription(R.string.content_description_igm_logo)
            binding.toolbar.setNavigationIcon(R.drawable.ic_ig_metall)
        } else {
            // Non-top-level screens only get the back description here.
            binding.toolbar.setNavigationContentDescription(R.string.content_description_back)
        }
    }

    /**
     * These are the same ids that pushCountKeys maps to storage keys.
     */
    private val pushCountDestinations = setOf(
        R.id.navigation_current_events,
        R.id.navigation_ticker,
        R.id.navigation_info
    )

    /**
     * Removes the tab's badge and zeroes its stored count, so a later showPushCounts does not
     * bring the badge back. For example, opening the ticker sets "pushCountTicker" to 0.
     */
    private fun clearPushCount(destination: NavDestination) {
        if (pushCountDestinations.contains(destination.id)) {
            binding.navView.removeBadge(destination.id)

            when (destination.id) {
                R.id.navigation_current_events -> pushCounts["pushCountCurrentEvents"] = 0
                R.id.navigation_ticker -> pushCounts["pushCountTicker"] = 0
                R.id.navigation_info -> pushCounts["pushCountInfo"] = 0
            }
        }
    }

    private val pushCountKeys = mapOf(
        R.id.navigation_current_events to "pushCountCurrentEvents",
        R.id.navigation_ticker to "pushCountTicker",
        R.id.navigation_info to "pushCountInfo"
    )

    private fun showPushCounts() {
        // Each tab's stored push count shows as its badge; the open tab's is cleared at once.
        pushCountKeys.forEach { (id, key) ->
            val count = pushCounts.getInt(key, 0)
            // A count of zero or less leaves any existing badge as it is rather than removing it.
            if (count > 0) binding.navView.getOrCreateBadge(id).number = count
        }
        findNavController(R.id.nav_host_fragment).currentDestination?.let { clearPushCount(it) }
    }

    /**
     * The overlay shows fully opaque, waits one second, then fades out over one second. The alpha
     * is reset to 1 because the previous run ended at 0.
     */
    private fun showLoginSuccessScreen() {
        binding.loginSuccessScreen.root.also {
            it.visibility = View.VISIBLE
            it.alpha = 1f
        }

        binding.loginSuccessScreen.root.animate()
            .setStartDelay(1000)
            .alpha(0f)
            .setListener(object: AnimatorListenerAdapter() {
                // Setting the view to GONE at the end stops the invisible overlay from taking up
                // layout space or catching touches.
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)

                    binding.loginSuccessScreen.root.also {
                        it.clearAnimation()
                        it.visibility = View.GONE
                    }
                }
            })
            .setDuration(1000)
    }

    /**
     * This uses the same show, wait and fade sequence as the login overlay, on the registry reset
     * overlay.
     */
    private fun showRegistryResetScreen() {
        binding.resetRegistrySuccessScreen.root.also {
            it.visibility = View.VISIBLE
            it.alpha = 1f
        }

        binding.resetRegistrySuccessScreen.root.animate()
            .setStartDelay(1000)
            .alpha(0f)
            .setListener(object: AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)

                    binding.resetRegistrySuccessScreen.root.also {
                        it.clearAnimation()
                        it.visibility = View.GONE
                    }
                }
            })
            .setDuration(1000)
    }

    /**
     * This uses the same show, wait and fade sequence, on the sendRalreRex overlay.
     */
    private fun showRalreRexSentScreen() {
        binding.sendRalreRexSuccessScreen.root.also {
            it.visibility = View.VISIBLE
            it.alpha = 1f
        }

        binding.sendRalreRexSuccessScreen.root.animate()
            .setStartDelay(1000)
            .alpha(0f)
            .setListener(object: AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)

                    binding.sendRalreRexSuccessScreen.root.also {
                        it.clearAnimation()
                        it.visibility = View.GONE
                    }
                }
            })
            .setDuration(1000)
    }

    private fun showLoginError() {
        Snackbar.make(
            binding.mainLayout,
            getString(R.string.activity_main_login_error_message),
            Snackbar.LENGTH_SHORT
        ).show()
    }

    /**
     * The safe call means repeated calls do nothing once the helper is null. Clearing the field
     * makes the next flow create a new service.
     */
    private fun disposeAuthHelper() {
        authHelper?.dispose()
        authHelper = null
    }

    /**
     * An authorized state with a stored configuration repeats the authorization with the stored
     * scope through reLoginLauncher. An authorized state with no configuration does nothing. An
     * unauthorized state starts the view model's login process instead.
     */
    private fun startReAuthorizationFlow() {
        if (authRepository.authState.isAuthorized) {
            if (authRepository.authState.authorizationServiceConfiguration !== null) {
                authHelper = AuthorizationService(this)
                val authRequest: AuthorizationRequest = openIdAuth.createAuthRequestWithScope(
                    authRepository.authState.authorizationServiceConfiguration!!,
                    authRepository.authState.scope
                )
                val authIntent = authHelper?.getAuthorizationRequestIntent(authRequest)

                authIntent?.let { reLoginLauncher.launch(it) }
            }
        } else {
            viewModel.startLoginProcess()
        }
    }

    /**
     * This mirrors startReAuthorizationFlow, but the result goes to servicesLauncher and an
     * unauthorized state calls startLogin.
     */
    private fun startAuthorizationFlow() {
        if (authRepository.authState.isAuthorized) {
            if (authRepository.authState.authorizationServiceConfiguration !== null) {
                authHelper = AuthorizationService(this)
                val authRequest: AuthorizationRequest = openIdAuth.createAuthRequestWithScope(
                    authRepository.authState.authorizationServiceConfiguration!!,
                    authRepository.authState.scope
                )
                val authIntent = authHelper?.getAuthorizationRequestIntent(authRequest)

                authIntent?.let { servicesLauncher.launch(it) }
            }
        } else {
            viewModel.startLogin()
        }
    }

    /**
     * A public entry point that asks the view model to load the navigation again.
     */
    fun retry() = viewModel.loadNavigation()

    /**
     * Prefers going back to an existing services entry over adding a new one. For example, with
     * the stack current events, services, webview, the pop removes the webview and returns true.
     * If services is not on the stack, it is pushed instead.
     */
    private fun navigateToServices() {
        if (findNavController(R.id.nav_host_fragment).currentDestination?.id == R.id.navigation_services) {
            return
        }

        val wasPopped = Navigation.findNavController(
            this, R.id.nav_host_fragment
        ).popBackStack(
            R.id.navigation_services,
            false
        )

        if (!wasPopped) {
            Navigation.findNavController(this, R.id.nav_host_fragment).navigate(
                R.id.navigation_services
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Badges are rebuilt every time the activity comes back to the foreground, so counts
        // stored while it was away appear.
        showPushCounts()
    }

    override fun onPause() {
        super.onPause()
        // Launching any authorization intent pauses this activity, so the helper is released here
        // as well.
        disposeAuthHelper()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposeAuthHelper()
    }
}
