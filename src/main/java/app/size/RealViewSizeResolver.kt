/*
 * Pairs a view with a padding flag and hands sizing to the shared awaitSize logic.
 */
package app.size

import android.view.View

/** A real implementation of [ViewSizeResolver]. */
internal data class RealViewSizeResolver<T : View>(
    override val view: T,
    override val subtractPadding: Boolean
) : ViewSizeResolver<T> {

    override suspend fun size(): Size {
        return ViewSizeResolver.ViewSizeResolverDefaults.awaitSize(this)
    }
}
