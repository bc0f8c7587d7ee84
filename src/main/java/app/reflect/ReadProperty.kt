/*
 * Reads a V from receiver T directly, as a function, or through its Getter.
 */
package app.reflect

interface ReadProperty<T, V> : ValueProperty<V>, (T) -> V {
    fun get(receiver: T): V
    fun getGetter(): Getter<T, V>

    interface Getter<T, V> : Invokable<V>, (T) -> V {
    }
}
