/*
 * Refreshes tokens through AppAuth when OkHttp reports an authentication challenge, then retries
 * the failed request with the new access token. authenticate creates an AuthorizationService, asks
 * the repository's refresher for fresh tokens, and blocks on a future. Either onRefreshComplete or
 * the catch block completes that future. A null result clears the session, and the service is
 * disposed in every case.
 */
package app.auth

import android.content.Context
import app.utils.Logger
import auth.AuthRepository
import auth.SessionManager
import java.util.concurrent.CompletableFuture
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationService
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import store.TokenStore

class TokenAuthenticator(
    context: Context
): Authenticator, KoinComponent {

    private val appContext = context

    private val authRepository: Lazy<AuthRepository> = inject()
    private val sessionManager: Lazy<SessionManager> = inject()
    private val tokenStore: Lazy<TokenStore> = inject()

    override fun authenticate(route: Route?, response: Response): Request? {
        // Requests sent without a bearer Authorization header are not retried, since a null return
        // tells OkHttp to give up.
        if (!response.hasBearerToken()) return null

        val future = CompletableFuture<Request?>()
        val service = AuthorizationService(appContext)

        try {
            authRepository.value.tokenRefresher().performActionWithFreshTokens(service) { accessToken, idToken, e ->
                onRefreshComplete(response, future, accessToken, idToken, e)
            }
        } catch (e: Exception) {
            Logger.logInfo("Failed to refresh access token")
            e.printStackTrace()
            // Completing here keeps future.get() from waiting forever when the refresh call throws
            // before its callback runs.
            future.complete(null)
        }

        // Blocks until the refresh callback has completed the future
        return future.get().apply {
            if (this == null) sessionManager.value.clearSession()
            service.dispose()
        }
    }

    private fun onRefreshComplete(
        response: Response,
        future: CompletableFuture<Request?>,
        accessToken: String?,
        idToken: String?,
        e: AuthorizationException?
    ) {
        if (e == null) {
            tokenStore.value.clear()
            // The retried request keeps the original URL and body and replaces only the
            // Authorization header.
            future.complete(
                response.request.newBuilder()
                    .header("Authorization", "Bearer $accessToken")
                    .build()
            )
        } else {
            Logger.logInfo("Failed to refresh access token")
            e.printStackTrace()
            future.complete(null)
        }
    }

    /**
     * A missing header yields false, and the prefix check is case-sensitive.
     */
    private fun Response.hasBearerToken(): Boolean =
        request.header("Authorization")?.startsWith("Bearer") ?: false
}
