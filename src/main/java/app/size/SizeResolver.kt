package app.size

/**
 * A top-level interface for resolving the [Size] of an image's target.
 *
 * @see ViewSizeResolver
 * @see RealSizeResolver
 */
interface SizeResolver {

    suspend fun size(): Size

    companion object Factory {
        /**
         * Java callers see invoke as create on the Factory companion, while Kotlin calls
         * SizeResolver(size).
         */
        @JvmName("create")
        operator fun invoke(size: Size): SizeResolver = RealSizeResolver(size)
    }
}
