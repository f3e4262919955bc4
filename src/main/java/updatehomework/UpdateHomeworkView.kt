package updatehomework

import app.ui.base.BottomSheetView

/** The view that [UpdateHomeworkMvpPresenter] drives. */
interface UpdateHomeworkView : BottomSheetView {

    /**
     * The one callback this view adds to what BottomSheetView already declares.
     */
    fun onHomeworkSaved()
}
