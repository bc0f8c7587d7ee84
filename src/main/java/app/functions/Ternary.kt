/*
 * Three-argument function type; apply takes P1, P2 and P3 and returns R.
 */
package app.functions

interface Ternary<P1, P2, P3, R> : Function<R> {
    fun apply(p1: P1, p2: P2, p3: P3): R
}
