/*
 * View callbacks the presenter drives for description and edit/delete results.
 */
package app.announcements.preview

import app.ui.base.BottomSheetView

interface AnnouncementPreviewView : BottomSheetView {
    fun getDescription(): String
    fun onEditSuccess(description: String?)
    fun onDeleteSuccess()
}
