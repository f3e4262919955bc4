package co.valmera.app.notices.callback

/** Told when the "add" row at the end of a list is tapped. */
interface AddListener {
    /**
     * Takes no argument, because the row is always at the end of the list.
     */
    fun onAdd()
}
