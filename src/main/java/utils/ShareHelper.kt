package utils

import android.app.Activity
import android.content.Intent
import android.net.Uri

/**
 * Shares a link: to any app that takes text, or on Facebook or Twitter through their share pages.
 */
object ShareHelper {
    fun share(activity: Activity, url: String) = shareLink(activity, url)

    fun shareLink(activity: Activity, url: String) {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url)
        // A null title leaves the chooser's heading to the system.
        activity.startActivity(Intent.createChooser(intent, null))
    }

    /**
     * The link is encoded so its own query characters stay inside the u parameter.
     */
    fun shareToFacebook(activity: Activity, url: String) =
        open(activity, "https://www.facebook.com/sharer/sharer.php?u=" + Uri.encode(url))

    fun shareToTwitter(activity: Activity, url: String) =
        open(activity, "https://twitter.com/intent/tweet?url=" + Uri.encode(url))

    private fun open(activity: Activity, url: String) =
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}
