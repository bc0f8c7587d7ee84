/*
 * Function type with four parameter types and result R, declaring no method.
 */
package app.functions

interface Quaternary<P1, P2, P3, P4, R> : Function<R>
