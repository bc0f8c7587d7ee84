/*
 * Function type with five parameter types and result R, declaring no method.
 */
package app.functions

interface Quinary<P1, P2, P3, P4, P5, R> : Function<R>
