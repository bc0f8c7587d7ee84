/*
 * Top-level entry point that starts the application through Koin's default platform context.
 */
package koin.start

import org.koin.core.KoinApplication
import org.koin.mp.KoinPlatformTools

fun startKoin(appDeclaration: KoinApplication.() -> Unit): KoinApplication {
    return KoinPlatformTools.defaultContext().startKoin(appDeclaration)
}
