/*
 * Joins ReadProperty and ValueProperty into one readable property of receiver T.
 */
package app.reflect

interface Property<T, V> : ReadProperty<T, V>, ValueProperty<V> {
}
