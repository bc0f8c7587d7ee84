package app.image

import android.graphics.Bitmap

/** An in-memory cache of [Bitmap]s. */
interface BitmapCache {
    /** Get the cached value for [key]. */
    operator fun get(key: MemoryCacheKey): MemoryCacheStore.MemoryCacheValue?
    /** Return true if [bitmap] can be reused. */
    fun canReuse(bitmap: Bitmap): Boolean

    /** Set the [bitmap] for [key] into the cache. */
    fun set(key: MemoryCacheKey, bitmap: Bitmap, isSampled: Boolean, size: Int)

    /** Trims the cache for the given [level]. */
    fun trimMemory(level: Int)
}
