package app.size

import android.content.Context

/** Resolves the [Size] based on [context]'s display size. */
public data class DisplaySizeResolver(
    private val context: Context
) : SizeResolver {

    /**
     * Always the full display size in pixels, whatever the target. It never suspends and ignores
     * any view.
     */
    override suspend fun size(): PixelSize {
        val displayMetrics = context.resources.displayMetrics
        return PixelSize(displayMetrics.widthPixels, displayMetrics.heightPixels)
    }
}
