/*
 * One-argument function type; apply maps a single P1 to an R.
 */
package app.functions

interface Unary<P1, R> : Function<R> {
    fun apply(p1: P1): R
}
