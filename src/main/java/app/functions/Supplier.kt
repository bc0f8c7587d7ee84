/*
 * Zero-argument function type; operator invoke lets callers write supplier() to get R.
 */
package app.functions

interface Supplier<R> : Function<R> {
    operator fun invoke(): R
}
