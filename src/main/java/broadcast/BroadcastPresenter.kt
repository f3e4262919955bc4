/*
 * Contract for the broadcast bottom-sheet presenter: string helpers for attachment names and
 * thumbnail URLs, a count and optional footer text, and sendBroadcast, which takes the audience as
 * id lists plus selected and unselected users, and the message to send.
 */
package broadcast

import app.ui.base.BottomSheetView
import app.ui.base.MvpPresenter
import co.valmera.app.data.model.chat.Message
import co.valmera.app.data.model.chatV2.ChatUser
import java.util.ArrayList

interface BroadcastPresenter<V : BottomSheetView> : MvpPresenter<V> {
    val count: Int
    val footerText: String?

    fun getAttachmentExtension(attachment: String): String

    fun getAttachmentFileName(attachment: String): String

    fun getBlurredThumbnailUrl(fileUrl: String): String?

    fun sendBroadcast(
        courseIds: ArrayList<Int>,
        batchIds: ArrayList<Int>,
        userIds: ArrayList<Int>,
        appDownloadsIds: ArrayList<Int>,
        selectedList: ArrayList<ChatUser>,
        unselectedList: ArrayList<ChatUser>,
        isAllSelected: Boolean, message: Message,
        attachmentType: String
    )
}
