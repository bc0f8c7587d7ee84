package app.ui.summary

/**
 * Told by SummaryDialog that the user leaves the summary.
 */
interface OvertimeSummaryListener {
    /**
     * Called after SummaryDialog has already dismissed itself.
     */
    fun onClose()
}
