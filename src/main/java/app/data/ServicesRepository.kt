package app.data

/**
 * Whether crash reports are collected. This build has no crash-reporting service, so they are not.
 */
class ServicesRepository {
    /**
     * Always false, so nothing gated on it ever turns on.
     */
    fun isReady(): Boolean = false
}
