/*
 * Declares the presenter operations for the participants bottom sheet: dialogs, warnings,
 * selection updates, notification settings, admin and loading state, and group renaming.
 */
package app.chat.participants

import app.ui.base.BottomSheetPresenter
import app.ui.base.BottomSheetView

interface ParticipantsContract<V : BottomSheetView> : BottomSheetPresenter<V> {
    fun showDialog(msg: String, positiveBtnMsg: Int, negativeBtnMsg: Int)
    fun showWarning(string: String, code: Int)
    fun updateSelection(code: Int, string: String,list:ArrayList<Int> )
    fun sendNotification(notificationSetting: Boolean,selectedOption:String,groupId:String)
    fun isAdmin(): Boolean
    fun isLoading(): Boolean
    fun setLoading(status: Boolean)
    fun saveGroupName(name: String, groupId: String)
}
