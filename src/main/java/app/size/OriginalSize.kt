package app.size

import kotlinx.parcelize.Parcelize

/** A [Size] that represents an image's original size. */
@Parcelize
public object OriginalSize : Size() {
    /**
     * A fixed string, because the default object toString would append a hash code.
     */
    override fun toString() = "coil.size.OriginalSize"
}
