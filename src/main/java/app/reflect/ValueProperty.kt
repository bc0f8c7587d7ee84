/*
 * Marks a Callable whose result is the property's value of type V.
 */
package app.reflect

interface ValueProperty<V> : Callable<V>
