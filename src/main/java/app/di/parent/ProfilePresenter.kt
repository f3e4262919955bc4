/*
 * Profile-edit and parent-contact calls that a bottom-sheet presenter offers its ProfileView.
 */
package app.di.parent

import app.ui.base.BottomSheetPresenter

interface ProfilePresenter<V : ProfileView> : BottomSheetPresenter<V> {
    fun editProfile(name: String, mobile: String, email: String, userId: Int, userType: Int)

    fun addParentContacts(name: String, mobile: String, email: String, studentId:Int)
}
