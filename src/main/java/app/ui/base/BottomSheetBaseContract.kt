package app.ui.base

/** What a bottom sheet's ViewModel tells its sheet: the title, and the name and extension of an attachment's path. */
interface BottomSheetBaseContract {
    val baseTitle: String?

    fun getFileExtension(attachment: String): String

    /**
     * Takes the same attachment path string as getFileExtension.
     */
    fun getFileName(attachment: String): String
}
