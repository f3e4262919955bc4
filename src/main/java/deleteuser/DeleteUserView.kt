package deleteuser

import app.ui.base.BottomSheetView

/** The view that [DeleteUserMvpPresenter] drives. */
interface DeleteUserView : BottomSheetView
