/*
 * Merges Callable with Kotlin's Function type, so one object serves as both.
 */
package app.reflect

interface Invokable<R>: Callable<R>, Function<R> {
}
