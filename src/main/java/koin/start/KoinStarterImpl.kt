/*
 * Holds one Koin container for the whole process. startKoin creates and records a KoinApplication
 * under a lock, and get hands that container out afterwards, so startKoin must run first.
 */
package koin.start

import org.koin.core.Koin
import org.koin.core.KoinApplication
import org.koin.core.error.KoinAppAlreadyStartedException

object KoinStarterImpl : KoinStarter {
    private var koin: Koin? = null

    /**
     * Store Koin instance
     */
    private fun storeKoin(koinApplication: KoinApplication) {
        // A second startKoin call fails here, before its declaration block runs.
        if (koin != null) throw KoinAppAlreadyStartedException("A Koin Application has already been started")
        koin = koinApplication.koin
    }

    override fun startKoin(appDeclaration: KoinApplication.() -> Unit): KoinApplication =
            synchronized(this) {
                KoinApplication.init().also { koinApplication ->
                    storeKoin(koinApplication)
                    // Storing happens before the declaration runs, so get() already works inside
                    // the declaration block.
                    appDeclaration(koinApplication)
                }
            }

    override fun get(): Koin =
            koin ?: throw IllegalStateException("KoinApplication has not been started")
}
