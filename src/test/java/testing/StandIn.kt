package testing

import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.content.pm.Signature
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.cytafen.pushapp.R
import com.cytafen.pushapp.standin.StandInServer
import java.net.BindException
import java.net.HttpURLConnection
import java.net.URL
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * What the tests do beside the app: wait for its background work, and play the browser on the stand-in's
 * login page.
 */
object StandIn {
    const val MEMBER = "mitglied@example.org"
    const val MEMBER_PASSWORD = "Mitglied1!"

    /** Starts the stand-in server, waiting while another test run on this machine holds its port. */
    fun startServer(): StandInServer {
        // Up to two minutes, retrying every half second; after that the BindException is rethrown.
        val end = System.currentTimeMillis() + 120_000
        while (true) {
            try {
                return StandInServer.start(StandInServer.DEFAULT_PORT)
            } catch (e: BindException) {
                if (System.currentTimeMillis() > end) throw e
                Thread.sleep(500)
            }
        }
    }

    /** A browser on the device, which AppAuth opens its login page in. */
    fun installBrowser() {
        val packages = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        packages.installPackage(PackageInfo().apply {
            packageName = "org.example.browser"
            // AppAuth reads the signatures of each browser it considers, so the package needs one.
            signatures = arrayOf(Signature("00"))
        })
        // The same intent AppAuth queries browsers with; the filter below offers http and https as
        // a full browser must.
        packages.addResolveInfoForIntent(
            Intent(Intent.ACTION_VIEW, Uri.fromParts("http", "", null)).addCategory(Intent.CATEGORY_BROWSABLE),
            ResolveInfo().apply {
                activityInfo = ActivityInfo().apply { packageName = "org.example.browser"; name = "Browser" }
                filter = IntentFilter(Intent.ACTION_VIEW).apply {
                    addCategory(Intent.CATEGORY_BROWSABLE)
                    addDataScheme("http")
                    addDataScheme("https")
                }
            })
    }

    /** Turns the main looper until [done]; the app's network results arrive there. */
    fun waitFor(done: () -> Boolean) {
        // After 30 seconds check throws IllegalStateException with "timed out".
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            // Gives background threads time to deliver between turns.
            Thread.sleep(5)
        }
        // One more turn so work posted by whatever made done() true runs too.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Logs in on the authorization page as a browser would and hands back the redirect with the code. */
    fun browserLogin(request: AuthorizationRequest, login: String = MEMBER, password: String = MEMBER_PASSWORD): AuthorizationResponse {
        val page = request.toUri().buildUpon().appendQueryParameter("login", login)
            .appendQueryParameter("password", password).build()
        val connection = URL(page.toString()).openConnection() as HttpURLConnection
        // The Location header carries the code, so it is read instead of followed.
        connection.instanceFollowRedirects = false
        val redirect = connection.getHeaderField("Location")
        connection.disconnect()
        return AuthorizationResponse.Builder(request).fromUri(Uri.parse(redirect)).build()
    }

    /** The address the web-view screen loaded, once it is open. */
    fun loadedPage(activity: AppCompatActivity): String {
        waitFor { activity.findViewById<WebView>(R.id.webview)?.let { shadowOf(it).lastLoadedUrl } != null }
        return shadowOf(activity.findViewById<WebView>(R.id.webview)).lastLoadedUrl
    }

    /** The HTTP status that the server answers for an address. */
    fun status(url: String): Int = (URL(url).openConnection() as HttpURLConnection).run { responseCode.also { disconnect() } }

    /** The texts of a view and of all views below it, in drawing order. */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
