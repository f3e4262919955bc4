package createhomework

import app.ui.base.BottomSheetView

/** The view that [CreateHomeworkMvpPresenter] drives. */
interface CreateHomeworkView : BottomSheetView {

    fun onHomeworkSaved()
}
