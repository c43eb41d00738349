package unnamed

/** FileManagerDetailsFragment as its FileManagerAdapter sees it. */
interface FileManagerDetailsListener {
    /** [selected] files are selected now; 0 ends selection mode. */
    fun updateSelectionState(selected: Int)
}
