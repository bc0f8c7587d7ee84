package store

import auth.AuthRepository
import net.openid.appauth.AuthorizationException
import net.openid.appauth.TokenResponse

/**
 * The access token that the API calls carry, read from the login's state and kept until the tokens change.
 */
class TokenStore(private val authRepository: AuthRepository) {
    private var token: String? = null

    /**
     * A null token is not cached, so every call rereads the state until a token exists.
     */
    fun getToken(): String? = token ?: authRepository.authState.accessToken.also { token = it }

    fun update(tokenResponse: TokenResponse?, exception: AuthorizationException?) {
        authRepository.update(tokenResponse, exception)
        // The cached token is dropped after the state changes, so the next getToken reads the new
        // one.
        token = null
    }

    /**
     * After AppAuth refreshed the tokens in the login's state: keeps that state and reads the token anew.
     */
    fun clear() {
        authRepository.save()
        token = null
    }

    fun onTokensRefreshed() = clear()
}
