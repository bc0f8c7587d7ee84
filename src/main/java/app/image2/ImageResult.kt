package app.image2

import android.graphics.drawable.Drawable
import coil.request.ImageRequest

/** The base of SuccessResult: Coil's own ImageResult is sealed, so a copy outside Coil can't extend it. */
abstract class ImageResult {
    abstract val drawable: Drawable?
    abstract val request: ImageRequest

    /**
     * Lets code here refer to Coil's Metadata through this class.
     */
    typealias Metadata = coil.request.ImageResult.Metadata
}
