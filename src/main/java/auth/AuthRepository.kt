package auth

import android.content.Context
import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.TokenResponse

/**
 * The login's AppAuth state (provider configuration, tokens, scope), kept in the app's preferences.
 */
class AuthRepository(context: Context) {
    private val prefs = context.getSharedPreferences("auth_state", Context.MODE_PRIVATE)

    /**
     * With nothing stored, this is a fresh empty AuthState. A stored string is deserialized once,
     * here, and jsonDeserialize throws on text that is not valid state JSON.
     */
    var authState: AuthState = prefs.getString(KEY_STATE, null)?.let { AuthState.jsonDeserialize(it) } ?: AuthState()
        private set

    /**
     * It starts with the loaded state, so observers get a value at once.
     */
    private val status = MutableLiveData<Any>(authState)

    fun status(): LiveData<Any> = status

    /**
     * The state, marked so that AppAuth refreshes its tokens before the next action (the server refused them).
     */
    fun tokenRefresher(): AuthState = authState.apply { needsTokenRefresh = true }

    fun update(response: AuthorizationResponse?, exception: AuthorizationException?) {
        authState.update(response, exception)
        save()
    }

    fun update(response: TokenResponse?, exception: AuthorizationException?) {
        authState.update(response, exception)
        save()
    }

    /**
     * Keeps the state as it is now, e.g. after AppAuth refreshed its tokens.
     */
    fun save() {
        prefs.edit { putString(KEY_STATE, authState.jsonSerializeString()) }
        // postValue lets save run off the main thread. If several saves come quickly, observers
        // may see only the latest state.
        status.postValue(authState)
    }

    fun clear() {
        // The state object is replaced rather than emptied. save then stores the empty state and
        // notifies observers.
        authState = AuthState()
        save()
    }

    private companion object {
        const val KEY_STATE = "state"
    }
}
