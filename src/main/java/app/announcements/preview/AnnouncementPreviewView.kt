package app.announcements.preview

import app.ui.base.BottomSheetView

internal interface AnnouncementPreviewView : BottomSheetView {
    fun getDescription(): String
    fun onEditSuccess(description: String?)
    fun onDeleteSuccess()
}
