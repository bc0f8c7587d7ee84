/*
 * Starts the server, then MainActivity under Robolectric, and waits until the teaser list has
 * items. It then prints the texts of the visible views and writes the drawn window as a PNG. The
 * fixed screen qualifiers give the decor view a size to draw, and native graphics mode draws it
 * with real pixels.
 */
package start

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cytafen.pushapp.R
import com.cytafen.pushapp.standin.StandInServer
import com.cytafen.pushapp.ui.MainActivity
import android.os.Looper
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.StandIn

/**
 * The start command (README), not a test: starts the stand-in server, then the app in Robolectric as Android
 * would (BaseApplication, then MainActivity), prints the texts of the first screen and writes a PNG of it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        val server = StandIn.startServer()
        StandIn.installBrowser()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.current_events_teaser_list_Rv)
        // The list may be missing, or have no adapter yet, so both count as empty.
        StandIn.waitFor { (list?.adapter?.itemCount ?: 0) > 0 }

        // Advances the main looper clock by one second, so delayed posts run before the window is
        // drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val root = activity.window.decorView
        texts(root).forEach(::println)
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path comes from the start.png system property, or start-screen.png in the working
        // directory.
        val png = File(System.getProperty("start.png", "start-screen.png")).absoluteFile
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen: $png")
        server.stop()
    }

    /**
     * Views that are not shown are skipped along with all their children. Blank texts are dropped.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
