package app.size

import android.os.Parcelable

/**
 * An image's size.
 *
 * @see OriginalSize
 * @see PixelSize
 */
sealed class Size : Parcelable
