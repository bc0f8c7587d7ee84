/*
 * Contract for starting one Koin application and later reading its container.
 */
package koin.start

import org.koin.core.Koin
import org.koin.core.KoinApplication

interface KoinStarter {
    fun startKoin(appDeclaration: KoinApplication.() -> Unit): KoinApplication
    fun get(): Koin
}
