/*
 * Fetches and caches the OpenID provider's discovery configuration, then builds authorization-code
 * requests from it. Callers run fetchServiceConfig first and pass the configuration it delivers to
 * createAuthRequest or createAuthRequestWithScope. Both methods share one builder and differ only
 * in the scopes they set.
 */
package app.utils

import android.net.Uri
import androidx.core.net.toUri
import com.cytafen.pushapp.BuildConfig
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationServiceConfiguration

class OpenIdAuth {
    /**
     * Null until a fetch succeeds; once it is set, it is never cleared or fetched again.
     */
    private var serviceConfig: AuthorizationServiceConfiguration? = null

    fun fetchServiceConfig(callback: (AuthorizationServiceConfiguration?) -> Unit) {
        if (serviceConfig !== null) {
            callback(serviceConfig)
        } else {
            // The flavor's OpenID provider
            val uri = BuildConfig.OPENID_CONFIGURATION_URL.toUri()

            AuthorizationServiceConfiguration.fetchFromUrl(
                uri
            ) { config: AuthorizationServiceConfiguration?, ex: AuthorizationException? ->
                if (ex !== null) {
                    Logger.logWarning("Error while fetching AuthorizationServiceConfiguration")
                }

                // A failed fetch keeps any earlier value, so the callback can receive null.
                if (config != null) {
                    serviceConfig = config
                }

                callback(serviceConfig)
            }
        }
    }

    /**
     * Requests response type "code" with a fixed redirect URI and prompt "login", which asks the
     * provider to authenticate the user again.
     */
    private fun getAuthRequestBuilder(
        authConfig: AuthorizationServiceConfiguration
    ) = AuthorizationRequest.Builder(
        authConfig,
        "YOUR_CLIENT_ID",
        "code",
        Uri.parse("igm-push-app-auth://*")
    )
        .setPrompt("login")

    fun createAuthRequest(authConfig: AuthorizationServiceConfiguration): AuthorizationRequest {
        return getAuthRequestBuilder(authConfig)
            .setScopes(SCOPE)
            .build()
    }

    /**
     * Sends the given scope string instead of the fixed SCOPE list; a null scope is passed to the
     * builder as it is.
     */
    fun createAuthRequestWithScope(authConfig: AuthorizationServiceConfiguration, scope: String?): AuthorizationRequest {
        return getAuthRequestBuilder(authConfig)
            .setScope(scope)
            .build()
    }

    companion object {
        @Deprecated("migrate to custom backoffice")
        private val SCOPE = listOf(
            "openid",
            "profile",
            "email",
            "igm_api",
            "igm_auth",
            "igm_account",
            "igm_aud_cytafen-website"
        )
    }
}
