/*
 * Shows a web page's fullscreen custom view (such as video) by laying it over the activity's decor
 * view, and removes it again on hide. Before showing, onShowCustomView saves the decor view's
 * system UI flags and the activity's requested orientation. onHideCustomView restores both and
 * then reports back through the stored callback. A default video poster is decoded from a drawable
 * resource.
 */
package ui.webview

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.webkit.WebChromeClient
import android.widget.FrameLayout
import com.cytafen.pushapp.R

internal class CustomViewChromeClient(private val activity: Activity) : WebChromeClient() {
    private var overlayView: View? = null
    private var customViewCallback: CustomViewCallback? = null
    /**
     * Set by onShowCustomView and restored by onHideCustomView; holds 0 until the first show.
     */
    private var requestedOrientation = 0
    private var systemUiVisibility = 0

    override fun getDefaultVideoPoster(): Bitmap? {
        val context = activity.applicationContext
        return BitmapFactory.decodeResource(
            context.resources,
            R.drawable.video_poster
        )
    }

    override fun onHideCustomView() {
        (activity.window.decorView as FrameLayout).removeView(overlayView)
        // Clearing this lets the next onShowCustomView add a fresh overlay instead of treating the
        // request as a repeat.
        overlayView = null
        activity.window.decorView.systemUiVisibility = systemUiVisibility
        activity.requestedOrientation = requestedOrientation
        customViewCallback!!.onCustomViewHidden()
        customViewCallback = null
    }

    override fun onShowCustomView(view: View, callback: CustomViewCallback) {
        // If an overlay is already shown, the new request closes it instead of stacking a second
        // view.
        if (overlayView != null) {
            onHideCustomView()
            return
        }
        overlayView = view
        // This is captured before the flags are overwritten below, so that hiding can put the
        // earlier state back.
        systemUiVisibility = activity.window.decorView.systemUiVisibility
        requestedOrientation = activity.requestedOrientation
        customViewCallback = callback
        (activity.window.decorView as FrameLayout).addView(
            overlayView,
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        )
        activity.window.decorView.systemUiVisibility = 3846
    }
}
