package app.ui.base

import android.os.Bundle

/**
 * The presenter contract of the screens that show attachments: the helpers their screens ask about
 * attachment files, and the repeat of a failed API call by its tag. Screens of other areas name these
 * helpers differently, so each has a body here that does nothing and the presenters override it.
 */
interface MvpPresenter<V> : BottomSheetPresenter<V> {

    /**
     * Defaults give a zero count, empty strings and null values to any presenter that does not
     * override them.
     */
    fun getAttachmentCount(attachmentName: String): Int = 0

    fun incrementAttachmentCount(attachmentName: String) {}

    fun getFileExtension(attachment: String): String = ""

    fun getFileNameFromUrl(attachment: String): String = ""

    fun getLocalFilePath(fileUrl: String): String? = null

    fun getDefaultValue(): String? = null

    /**
     * A failed call is repeated only where a presenter overrides this.
     */
    fun onRetryRequest(bundle: Bundle?, tag: String?) {}
}
