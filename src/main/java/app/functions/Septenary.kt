/*
 * Function type with seven parameter types and result R, declaring no method.
 */
package app.functions

interface Septenary<P1, P2, P3, P4, P5, P6, P7, R> : Function<R>
