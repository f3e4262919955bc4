package checkuser

import app.ui.base.BottomSheetView

/** The view that [CheckUserMvpPresenter] drives. */
interface CheckUserView : BottomSheetView
