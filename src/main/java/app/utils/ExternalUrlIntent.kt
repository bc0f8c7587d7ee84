package app.utils

import android.content.Intent
import android.net.Uri

/**
 * An intent that opens the URL outside the app, in the browser.
 */
object ExternalUrlIntent {
    /**
     * Uri.parse does not validate, so a malformed string still yields an intent.
     */
    fun create(url: String): Intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
}
