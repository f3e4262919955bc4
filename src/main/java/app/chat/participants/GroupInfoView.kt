/*
 * Declares the callbacks a bottom-sheet screen receives for loaded participants, progress, info
 * messages and errors; it holds no state or logic.
 */
package app.chat.participants

import app.ui.base.BottomSheetView
import co.valmera.app.data.model.chatV2.ChatUser
import co.valmera.app.data.model.chatV2.ParticipantsResponseModel

interface GroupInfoView : BottomSheetView {

    fun showInfoMessage(message: String)

    fun onParticipantsLoaded(response: ParticipantsResponseModel, addMoreOption: Boolean, participants: ArrayList<ChatUser>)

    fun hideParticipantsProgress()

    fun showError(message: String)

}
