/*
 * Function type with nine parameter types and result R, declaring no method.
 */
package app.functions

interface Nonary<P1, P2, P3, P4, P5, P6, P7, P8, P9, R> : Function<R>
