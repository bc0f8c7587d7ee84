/*
 * Reports online whenever ConnectivityManager has any active network, whatever that network's
 * capabilities.
 */
package app.utils

import android.content.Context
import android.net.ConnectivityManager

object NetworkChecker {
    fun isOnline(applicationContext: Context): Boolean {
        val connectivityManager =
            applicationContext.getSystemService(ConnectivityManager::class.java)

        return connectivityManager.activeNetwork != null

    }
}
