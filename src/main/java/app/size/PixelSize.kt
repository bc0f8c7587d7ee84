package app.size

import kotlinx.parcelize.Parcelize

/** A [Size] that explicitly stores the size in pixels. */
@Parcelize
public data class PixelSize @JvmOverloads constructor(
    /** The width in pixels. */
    val width: Int,

    /** The height in pixels. */
    val height: Int
) : Size() {

    /**
     * Zero or negative dimensions throw IllegalArgumentException, so callers such as calculateSize
     * check for values <= 0 before constructing.
     */
    init {
        require(width > 0 && height > 0) { "width and height must be > 0." }
    }
}
