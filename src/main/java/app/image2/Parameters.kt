/*
 * Holds a read-only map of named entries, each pairing a value with an optional cache key.
 * toBuilder copies that map into a mutable one, and build copies it again, so a builder and the
 * instances it makes never share a map.
 */
package app.image2

class Parameters private constructor(private val entries: Map<String, Entry>) : Iterable<Pair<String, Parameters.Entry>> {

    constructor() : this(emptyMap())

    // Only entries that carry a cache key are included.
    fun asStringMap(): Map<String, String> = if (isEmpty()) emptyMap() else entries.mapNotNull { (key, entry) ->
        entry.cacheKey?.let { key to it }
    }.toMap(LinkedHashMap())

    fun toBuilder(): Builder = Builder(this)

    override fun equals(other: Any?) = this === other || other is Parameters && entries == other.entries

    override fun hashCode() = entries.hashCode()

    fun isEmpty() = entries.isEmpty()

    /**
     * Iteration runs over a fresh list of key-entry pairs, so callers cannot change the stored map
     * through the iterator.
     */
    override fun iterator() = entries.map { it.key to it.value }.iterator()

    override fun toString() = "Parameters(map=$entries)"

    data class Entry(
        val value: Any?,
        val cacheKey: String?
    )

    class Builder(parameters: Parameters) {

        private val entries = parameters.entries.toMutableMap()

        fun build() = Parameters(entries.toMap())
    }

    companion object {
        @JvmField
        val EMPTY = Parameters()
    }
}
