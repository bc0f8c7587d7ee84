package setup

import android.app.Application
import com.jakewharton.threetenabp.AndroidThreeTen

/**
 * App-wide setup that runs before anything else: the time-zone data that org.threeten.bp reads.
 */
object AppSetup {
    fun init(app: Application) {
        // This must run before any org.threeten.bp time-zone lookup, or that lookup fails.
        AndroidThreeTen.init(app)
    }
}
