/*
 * Function type with six parameter types and result R, declaring no method.
 */
package app.functions

interface Senary<P1, P2, P3, P4, P5, P6, R> : Function<R>
