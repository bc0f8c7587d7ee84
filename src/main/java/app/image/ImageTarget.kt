package app.image

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.annotation.MainThread
import app.image2.SuccessResult
import coil.request.ErrorResult
import coil.transition.Transition

/**
 * Listens to the lifecycle of a request.
 */
sealed class ImageTarget {
    /**
     * Called when the request starts.
     */
    @MainThread
    open fun onStart() = Unit

    /**
     * Called if an error occurs while loading the image.
     */
    @MainThread
    open suspend fun onError(result: ErrorResult) = Unit

    /**
     * Called if the request is successful.
     */
    @MainThread
    open suspend fun onSuccess(result: SuccessResult) = Unit

    /**
     * Called with a newly loaded [bitmap] and the [drawable] that wraps it.
     */
    @Suppress("UNUSED_PARAMETER")
    open fun onBitmap(drawable: Drawable?, bitmap: Bitmap?): Unit = Unit

    /**
     * The transition to apply, if any.
     */
    open val transition: Transition?
        get() = null
}
