package app.preferences

import android.content.Context
import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The app's settings: when each content area was last loaded, whether the user is logged in, and the push
 * message counts of the tabs.
 */
class Preferences(context: Context) {
    private val prefs = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)
    /**
     * Seeded from storage once, at construction; later changes reach observers only through
     * setLoggedIn.
     */
    private val loggedIn = MutableLiveData(prefs.getBoolean(KEY_LOGGED_IN, false))

    fun putLong(key: String, value: Long) = prefs.edit { putLong(key, value) }

    fun getLong(key: String, default: Long): Long = prefs.getLong(key, default)

    fun save(key: String, value: Int) = prefs.edit { putInt(key, value) }

    operator fun set(key: String, value: Int) = save(key, value)

    fun getInt(key: String, default: Int): Int = prefs.getInt(key, default)

    fun setLoggedIn(value: Boolean) {
        prefs.edit { putBoolean(KEY_LOGGED_IN, value) }
        // postValue works from any thread, but observers see the change only after the main thread
        // runs.
        loggedIn.postValue(value)
    }

    fun loggedIn(): LiveData<Boolean> = loggedIn

    private companion object {
        const val KEY_LOGGED_IN = "loggedIn"
    }
}
