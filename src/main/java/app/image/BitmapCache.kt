@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.image

import android.graphics.Bitmap
import coil.memory.MemoryCache.Key as MemoryCacheKey
import coil.memory.RealMemoryCache

/** An in-memory cache of [Bitmap]s. */
interface BitmapCache {
    /** Get the cached value for [key]. */
    operator fun get(key: MemoryCacheKey): RealMemoryCache.Value?
    /** Return true if [bitmap] can be reused. */
    fun canReuse(bitmap: Bitmap): Boolean

    /** Set the [bitmap] for [key] into the cache. */
    fun set(key: MemoryCacheKey, bitmap: Bitmap, isSampled: Boolean, size: Int)

    /** Trims the cache for the given [level]. */
    fun trimMemory(level: Int)
}
