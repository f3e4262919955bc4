/*
 * View contract for a bottom sheet that shows a list of chat contacts.
 */
package chat

import app.ui.base.BottomSheetView
import co.valmera.app.data.model.chat.ChatContact
import java.util.ArrayList

interface ChatContactsView : BottomSheetView {

    fun showChatContacts(chatContacts: ArrayList<ChatContact>)
}
