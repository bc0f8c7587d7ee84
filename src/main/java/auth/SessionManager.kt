package auth

import app.preferences.Preferences
import store.TokenStore

/**
 * Ends the session: forgets the login's state and tokens and marks the user logged out.
 */
class SessionManager(
    private val authRepository: AuthRepository,
    private val tokenStore: TokenStore,
    private val preferences: Preferences
) {
    fun logout() {
        // Order matters: tokenStore.clear saves the already emptied state and drops its cached
        // token.
        authRepository.clear()
        tokenStore.clear()
        preferences.setLoggedIn(false)
    }

    fun clearSession() = logout()
}
