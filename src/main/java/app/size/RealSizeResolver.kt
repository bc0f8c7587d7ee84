package app.size

/** A [SizeResolver] that returns the [Size] it was provided with. */
internal data class RealSizeResolver(private val size: Size) : SizeResolver {
    /**
     * Returns the wrapped size unchanged and never suspends. Equality follows the wrapped size
     * because this is a data class.
     */
    override suspend fun size() = size
}
