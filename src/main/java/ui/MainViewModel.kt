/*
 * Turns screen lifecycle calls, login results and registry resets into one-shot LiveData events
 * that the UI observes, with every dependency injected lazily through Koin. Navigation content for
 * three sections is loaded outright or reloaded once older than ten minutes. The resumePending
 * flag is set by resetRegistry and onAuthChanged and consumed by the next onResume, which then
 * fires resumeEvents once. SSO runs from onAuthorizationResponse through a token exchange into
 * handleAuthResult, which stores the auth and token state, marks the user logged in and fires a
 * success or error event.
 */
package ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.preferences.Preferences
import app.usecases.GetNavigationUseCase
import app.usecases.account.ResetRegistryUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.TokenResponse
import org.koin.core.component.KoinComponent
import app.utils.Logger
import app.utils.SingleLiveEvent
import auth.AuthRepository
import auth.SessionManager
import org.koin.core.component.inject
import store.TokenStore

class MainViewModel : ViewModel(), KoinComponent {
    private val registry: ResetRegistryUseCase by inject()
    private val tokenStore: TokenStore by inject()
    private val authStateStore: AuthRepository by inject()
    private val settings: Preferences by inject()
    /**
     * settings and preferences resolve the same Preferences type: the login flag is read through
     * settings and written through preferences.
     */
    private val preferences: Preferences by inject()
    /**
     * session resolves the same AuthRepository type as authStateStore. Auth state is read through
     * session and updated through authStateStore.
     */
    private val session: AuthRepository by inject()
    private val sessionManager: SessionManager by inject()
    private val contentRepository: GetNavigationUseCase by inject()

    /**
     * Each event pairs a private SingleLiveEvent, which is fired only here, with a read-only
     * LiveData view for observers.
     */
    private val tokenTrigger = SingleLiveEvent<Any>()
    val tokenEvents: LiveData<Any> = tokenTrigger
    private val ssoErrorTrigger = SingleLiveEvent<Any>()
    val ssoErrorEvents: LiveData<Any> = ssoErrorTrigger
    private val ssoSuccessTrigger = SingleLiveEvent<Any>()
    val ssoSuccessEvents: LiveData<Any> = ssoSuccessTrigger

    private val resumeTrigger = SingleLiveEvent<Any>()
    val resumeEvents: LiveData<Any> = resumeTrigger
    private val updateRequiredTrigger = SingleLiveEvent<Any>()
    val updateRequiredEvents: LiveData<Any> = updateRequiredTrigger
    private val maintenanceTrigger = SingleLiveEvent<Any>()
    val maintenanceEvents: LiveData<Any> = maintenanceTrigger
    private val refreshTrigger = SingleLiveEvent<Any>()
    val refreshEvents: LiveData<Any> = refreshTrigger
    private val navigationTrigger = SingleLiveEvent<Any>()
    val navigationEvents: LiveData<Any> = navigationTrigger
    private val authChangedTrigger = SingleLiveEvent<Any>()
    val authChangedEvents: LiveData<Any> = authChangedTrigger
    private val logoutTrigger = SingleLiveEvent<Any>()
    val logoutEvents: LiveData<Any> = logoutTrigger
    private val loadTrigger = SingleLiveEvent<Any>()
    val loadEvents: LiveData<Any> = loadTrigger

    val loggedInLiveData: LiveData<Boolean> = settings.loggedIn()
    /**
     * The liveData builder runs its block only once collection starts, so the token and auth state
     * are read at that point, not when the ViewModel is built.
     */
    private val accessToken: Flow<String?> = liveData<String?> { emit(session.authState.accessToken) }.asFlow()
    private val currentAuthState: Flow<AuthState> = liveData<AuthState> { emit(session.authState) }.asFlow()
    val sessionStatus: LiveData<Any> = session.status()

    /**
     * This is true only between an auth change (or a successful registry reset) and the next
     * onResume.
     */
    private var resumePending = false

    fun loadNavigation() {
        viewModelScope.launch {
            // All three sections load one after another in a single coroutine, always in this
            // order.
            contentRepository.loadNavigation("AKTUELLES")
            contentRepository.loadNavigation("INFO")
            contentRepository.loadNavigation("TICKER")
        }
    }

    fun resetRegistry() {
        viewModelScope.launch {
            val result = registry.call()
            // Each of the three result kinds maps to its own event. A successful reset also arms
            // resumePending, so the next resume fires resumeEvents.
            if (result == ResetRegistryUseCase.Result.Success) {
                resumePending = true
                authChangedTrigger.postCall()
            } else if (result == ResetRegistryUseCase.Result.ServerError) {
                maintenanceTrigger.postCall()
            } else if (result == ResetRegistryUseCase.Result.Failure) {
                updateRequiredTrigger.postCall()
            }
        }
    }

    fun checkForUpdateNecessity() {
        viewModelScope.launch {
            val now = System.currentTimeMillis()
            // The threshold is 10 * 60_000 = 600000 ms, ten minutes. With now = 1000000 the cutoff
            // is 400000: a stored 500000 is kept and a stored 300000 is reloaded. A missing key
            // reads as 0, so that section always reloads.
            if (preferences.getLong("lastUpdateAktuelles", 0L) < (now - 10 * 60_000))
                contentRepository.loadNavigation("AKTUELLES")
            if (preferences.getLong("lastUpdateInfo", 0L) < (now - 10 * 60_000))
                contentRepository.loadNavigation("INFO")
            if (preferences.getLong("lastUpdateTicker", 0L) < (now - 10 * 60_000))
                contentRepository.loadNavigation("TICKER")
        }
    }

    fun onResume() {
        // The staleness check runs on every resume, even when no resume event follows.
        checkForUpdateNecessity()
        // Only the first resume after an auth change sees the flag, and it is cleared here. Other resumes
        // fire no navigation event: each destination change resumes, and one would send every tab to services.
        if (resumePending) {
            resumeTrigger.call()
            resumePending = false
        }
    }

    fun onLogout() {
        checkForUpdateNecessity()
        logoutTrigger.call()
    }

    fun onRefresh() {
        refreshTrigger.call()
    }
    fun onReset() {
        resetTrigger.call()
    }

    fun onTokenRequest()  {
        tokenTrigger.call()
    }

    fun onAuthChanged(authenticated: Boolean) {
        // Logging out passes false, which disarms a resume event that is still pending.
        resumePending = authenticated
        authChangedTrigger.call()
    }

    fun onLoad() {
        loadTrigger.call()
    }
    /**
     * This is declared below onReset, but property initializers run at construction, before any
     * method can be called.
     */
    private val resetTrigger = SingleLiveEvent<Any>()
    val resetEvents: LiveData<Any> = resetTrigger

    fun onAuthorizationResponse(
        authService: AuthorizationService,
        authResponse: AuthorizationResponse?,
        authException: AuthorizationException?,
    ) {
        if (authResponse != null) {
            // The code from the authorization response is exchanged for tokens. The original
            // authException travels with it into handleAuthResult.
            authService.performTokenRequest(authResponse.createTokenExchangeRequest()) { tokenResponse, tokenException ->
                handleAuthResult(authResponse, authException, tokenResponse, tokenException)
            }
        } else {
            // A login the user cancelled ends the flow without an error report
            if (authException?.code == AuthorizationException.GeneralErrors.USER_CANCELED_AUTH_FLOW.code)
                return

            // Without an exception, a fixed message is logged so the error event still has a log
            // entry.
            val errorMessage = authException?.message ?: "SSO Failed due to an unknown error"
            Logger.logInfo(errorMessage)
            ssoErrorTrigger.call()
        }
    }

    private fun handleAuthResult(
        authResponse: AuthorizationResponse?,
        authException: AuthorizationException?,
        tokenResponse: TokenResponse?,
        tokenException: AuthorizationException?,
    ) {
        if (tokenResponse != null) {
            // Both stores are updated before the logged-in flag and the success event, so
            // observers reacting to either find the new state already stored.
            authStateStore.update(authResponse, authException)
            tokenStore.update(tokenResponse, authException)
            preferences.setLoggedIn(true)
            ssoSuccessTrigger.call()
        } else {
            val errorMessage = tokenException?.message ?: "SSO Failed due to an error while receiving the accessToken"
            Logger.logInfo(errorMessage)
            ssoErrorTrigger.call()
        }
    }

    /**
     * The members below are aliases for the triggers and events above. loginState returns the same
     * LiveData as loggedInLiveData.
     */
    fun loginState(): LiveData<Boolean> = loggedInLiveData

    fun login() = onTokenRequest()

    fun logout() = onLogout()

    /**
     * Unlike logout(), this goes straight to sessionManager: it fires no logoutEvents and runs no
     * update check.
     */
    fun logout(isAutoLogout: Boolean) = sessionManager.logout()

    fun startLogin() = onTokenRequest()

    fun startLoginProcess() = onTokenRequest()

    /**
     * Only the logged-in flag is set here; no event fires.
     */
    fun completeReLogin() = preferences.setLoggedIn(true)

    /**
     * This delivers the event fired when resetRegistry gets a Failure result. The server-error
     * variant below delivers the ServerError result.
     */
    fun resetRegistryFailure(): LiveData<Any> = updateRequiredEvents

    fun resetRegistryServerFailure(): LiveData<Any> = maintenanceEvents

    companion object
}
