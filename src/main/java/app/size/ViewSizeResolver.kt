/*
 * Measures a view to get a positive pixel size, suspending until layout supplies one. awaitSize
 * first tries calculateSize, which resolves width and then height, each from the layout parameter,
 * then the laid-out dimension, then the display size for WRAP_CONTENT; it fails as soon as either
 * value is not positive. If that fails, it registers a pre-draw listener that measures again
 * before each draw, then removes itself and resumes the coroutine once a size appears.
 * Cancellation also removes the listener, and removal goes through the view's current observer
 * when the captured one is no longer alive.
 */
package app.size

import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewTreeObserver
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * A [SizeResolver] that measures the size of a [View].
 *
 * @see RealViewSizeResolver
 */
public interface ViewSizeResolver<T : View> : SizeResolver {

    /** The view to measure. */
    public val view: T

    /** If true, this will subtract the view's padding from the returned size. */
    public val subtractPadding: Boolean

    public companion object Companion {
        /**
         * Defaults to subtracting padding, so the result is the content area.
         */
        fun <T : View> create(view: T, subtractPadding: Boolean = true): ViewSizeResolver<T> {
            return RealViewSizeResolver(view, subtractPadding)
        }
    }

    public object ViewSizeResolverDefaults {

        public fun <T : View> getSize(resolver: ViewSizeResolver<T>): PixelSize? {
            return calculateSize(resolver)
        }

        public fun removePreDrawListener(
            resolver: ViewSizeResolver<*>, observer: ViewTreeObserver, listener: ViewTreeObserver.OnPreDrawListener
        ) {
            removePreDrawListenerSafely(resolver, observer, listener)
        }

        /**
         * Worked example: a 300 px parameter with 16 px padding on each side gives 268.
         * MATCH_PARENT and WRAP_CONTENT are negative constants, so subtracting padding keeps them
         * negative and they fall through to the laid-out size, e.g. 500 − 32 = 468.
         */
        private fun <T : View> calculateDimension(
            resolver: ViewSizeResolver<T>, paramSize: Int, viewSize: Int, paddingSize: Int, horizontal: Boolean
        ): Int {
            // Try the view's layout parameters.
            val insetParamSize = paramSize - paddingSize
            if (insetParamSize > 0) return insetParamSize

            // Try the view's measured dimension.
            val insetViewSize = viewSize - paddingSize
            if (insetViewSize > 0) return insetViewSize

            // If the layout parameter's value is WRAP_CONTENT then use the screen size.
            if (paramSize == WRAP_CONTENT) {
                // The display fallback ignores padding, and a zero-size view with MATCH_PARENT or
                // no parameters gets -1 instead.
                val metrics = resolver.view.context.resources.displayMetrics
                return if (horizontal) metrics.widthPixels else metrics.heightPixels
            }

            // Else the size is undefined.
            return -1
        }

        private fun <T : View> calculateHeight(resolver: ViewSizeResolver<T>): Int {
            val params = resolver.view.layoutParams
            val paddingSize = if (resolver.subtractPadding) {
                resolver.view.paddingTop + resolver.view.paddingBottom
            } else {
                0
            }
            // Missing layout parameters map to -1, which can never reach the WRAP_CONTENT branch.
            return calculateDimension(resolver, params?.height ?: -1, resolver.view.height, paddingSize, false)
        }

        private fun <T : View> calculateSize(resolver: ViewSizeResolver<T>): PixelSize? {
            val widthPx = calculateWidth(resolver)
            // Width is checked before height is computed, so an unmeasured width skips the height
            // work entirely.
            if (widthPx <= 0) return null
            val heightPx = calculateHeight(resolver)
            if (heightPx <= 0) return null
            return PixelSize(widthPx, heightPx)
        }

        private fun <T : View> calculateWidth(resolver: ViewSizeResolver<T>): Int {
            val params = resolver.view.layoutParams
            val paddingSize = if (resolver.subtractPadding) {
                resolver.view.paddingLeft + resolver.view.paddingRight
            } else {
                0
            }
            return calculateDimension(resolver, params?.width ?: -1, resolver.view.width, paddingSize, true)
        }

        /**
         * A ViewTreeObserver that is no longer alive throws when used, so removal falls back to
         * whichever observer the view currently has.
         */
        private fun <T : View> removePreDrawListenerSafely(
            resolver: ViewSizeResolver<T>, observer: ViewTreeObserver, listener: ViewTreeObserver.OnPreDrawListener
        ) {
            if (observer.isAlive) {
                observer.removeOnPreDrawListener(listener)
            } else {
                resolver.view.viewTreeObserver.removeOnPreDrawListener(listener)
            }
        }

        public suspend fun <T : View> awaitSize(resolver: ViewSizeResolver<T>): Size {
            // Fast path: the view is already measured.
            val pixelSize = calculateSize(resolver)
            if (pixelSize != null) return pixelSize

            // Slow path: wait for the view to be measured.
            return suspendCancellableCoroutine { continuation ->
                val viewTreeObserver = resolver.view.viewTreeObserver

                // isResumed guards against resuming the continuation a second time, which would
                // throw.
                val preDrawListener = object : ViewTreeObserver.OnPreDrawListener {
                    private var isResumed = false

                    override fun onPreDraw(): Boolean {
                        val size = getSize(resolver)
                        if (size != null) {
                            removePreDrawListener(resolver, viewTreeObserver, this)
                            if (!isResumed) {
                                isResumed = true
                                continuation.resume(size)
                            }
                        }
                        // Returning true lets the current draw proceed even while the size is
                        // still unknown.
                        return true
                    }
                }
                viewTreeObserver.addOnPreDrawListener(preDrawListener)

                // Without this, the listener would stay registered on the observer after the
                // caller gives up.
                continuation.invokeOnCancellation {
                    removePreDrawListener(resolver, viewTreeObserver, preDrawListener)
                }
            }
        }
    }
}
