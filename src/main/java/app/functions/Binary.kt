/*
 * Two-argument function type; apply takes a P1 and a P2 and returns R.
 */
package app.functions

interface Binary<P1, P2, R> : Function<R> {
    fun apply(p1: P1, p2: P2): R
}
