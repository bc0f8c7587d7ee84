/*
 * Refreshes the OAuth access token through AppAuth, then either fires a one-shot event for the UI
 * or logs the user out. refreshAccessToken takes ownership of the AuthorizationService it is
 * given, and onCleared disposes the last one. Inside a viewModelScope coroutine, suspendCoroutine
 * bridges the callback-based performActionWithFreshTokens. RefreshTokenCallback or the catch block
 * resumes the coroutine with the token or null. A null result means logout, and a token means
 * refreshResult fires.
 */
package ui.webview

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import auth.AuthRepository
import auth.SessionManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.utils.Logger
import app.utils.SingleLiveEvent
import store.TokenStore

internal class WebViewViewModel : ViewModel(), KoinComponent {
    /**
     * Keeps the service from the latest refresh so it can be disposed when it is replaced or when
     * the view model is cleared.
     */
    private var authorizationService: AuthorizationService? = null
    private val sessionManager by inject<SessionManager>()
    private val authRepository by inject<AuthRepository>()
    private val tokenStore by inject<TokenStore>()
    /**
     * This is written privately and exposed read-only as refreshResult. It fires only after a
     * refresh yields a non-null token.
     */
    private val refreshEvent = SingleLiveEvent<Any>()
    val refreshResult: LiveData<Any> = refreshEvent
    override fun onCleared() {
        authorizationService?.dispose()
    }

    fun logout() {
        sessionManager.logout()
    }

    fun refreshAccessToken(authorizationService: AuthorizationService) {
        // The previous service is disposed before being replaced, so only one is held at a time.
        this.authorizationService?.dispose()
        this.authorizationService = authorizationService

        //fetch fresh tokens
        viewModelScope.launch {
            authorizationService.apply {
                // The coroutine suspends until the continuation is resumed exactly once, either by
                // the callback or by the catch block.
                val accessToken = suspendCoroutine<String?> { cont ->
                    try {
                        authRepository.tokenRefresher().performActionWithFreshTokens(
                            this,
                            RefreshTokenCallback(
                                this@WebViewViewModel,
                                cont
                            )
                        )
                    } catch (e: Exception) {
                        Logger.logWarning("Failed to refresh access token")
                        e.printStackTrace()
                        // If the call throws before any callback runs, resuming with null keeps
                        // the coroutine from waiting forever and leads to logout.
                        cont.resume(null)
                    }
                }

                // Null covers an exception, a synchronous failure and a successful action that
                // produced no token; all three log the user out.
                if (accessToken == null) {
                    sessionManager.logout()
                } else {
                    refreshEvent.call()
                }
            }
        }
    }

    /**
     * Adapts AppAuth's callback into the suspended continuation. It holds the view model so it can
     * reach its tokenStore.
     */
    private class RefreshTokenCallback(
        private val viewModel: WebViewViewModel,
        private val continuation: Continuation<String?>
    ) : AuthState.AuthStateAction {
        override fun execute(
            accessToken: String?,
            idToken: String?,
            exception: AuthorizationException?
        ) {
            if (exception == null) {
                // The token store is notified before the continuation is resumed with the new
                // token.
                viewModel.tokenStore.onTokensRefreshed()
                continuation.resume(accessToken)
            } else {
                Logger.logWarning("Failed to refresh access token")
                exception.printStackTrace()
                continuation.resume(null)
            }
        }
    }
}
