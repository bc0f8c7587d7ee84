/*
 * Rebuilds the web view screen's navigation arguments from a Bundle, reading each key separately.
 * The url is required. A title, if present, must not be null. Each missing optional key falls back
 * to the same default the constructor declares.
 */
package ui.webview

import android.os.Bundle
import androidx.navigation.NavArgs

data class WebViewFragmentArgs(
    val url: String,
    val title: String = "",
    val useAuthorization: Boolean = false,
    val useDefaultIgmUrl: Boolean = true
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebViewFragmentArgs {
            // The loader is set before any read, so the bundle unmarshals its values with this
            // class's loader.
            bundle.classLoader = WebViewFragmentArgs::class.java.classLoader

            // A missing "url" key and a "url" key holding null both throw
            // IllegalArgumentException.
            val url: String = if (bundle.containsKey("url")) {
                bundle.getString("url") ?: throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }

            // An absent title becomes "", but a title key that is present with a null value throws
            // instead.
            val title: String = if (bundle.containsKey("title")) {
                bundle.getString("title") ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }

            val useAuthorization: Boolean = if (bundle.containsKey("useAuthorization")) {
                bundle.getBoolean("useAuthorization")
            } else {
                false
            }

            // A present key always wins. For example, a stored false gives false, and only an
            // absent key gives true.
            val useDefaultIgmUrl: Boolean = if (bundle.containsKey("useDefaultIgmUrl")) {
                bundle.getBoolean("useDefaultIgmUrl")
            } else {
                true
            }

            return WebViewFragmentArgs(url, title, useAuthorization, useDefaultIgmUrl)
        }
    }


}
