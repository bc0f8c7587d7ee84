package scope

import org.koin.core.Koin
import org.koin.mp.KoinPlatformTools

/**
 * The getter runs on every access, so each read repeats the lookup.
 */
interface Scope {
    // Defaults to the globally registered instance
    val koin: Koin
      get() = KoinPlatformTools.defaultContext().get()
}
