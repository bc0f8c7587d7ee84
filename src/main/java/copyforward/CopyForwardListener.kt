package copyforward

/**
 * Told by RalreRexInstructionsDialog that the plan is to be reset.
 */
interface CopyForwardListener {
    /**
     * Only a parent fragment that implements this is told. For any other parent, delete just
     * closes the dialog.
     */
    fun deleteRalreRex()
}
