/*
 * Declares a named value source that is invoked with any number of untyped arguments.
 */
package app.reflect

interface Callable<R> {
    fun getName(): String
    fun call(vararg args: Any?): R
}
