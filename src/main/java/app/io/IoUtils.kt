package app.io

import java.io.Closeable

object IoUtils {

    /**
     * Closes [closeable] if present. A failure while closing is added as suppressed to [exception]
     * when one is given, otherwise it is thrown.
     */
    @JvmStatic
    fun closeSuppressed(closeable: Closeable?, exception: Throwable?) {
        when {
            // Nothing to close, so any pending exception is left untouched.
            closeable == null -> Unit
            // Without a primary exception a close failure propagates to the caller.
            exception == null -> closeable.close()
            else -> try {
                closeable.close()
            } catch (suppressed: Throwable) {
                exception.addSuppressed(suppressed)
            }
        }
    }

}
