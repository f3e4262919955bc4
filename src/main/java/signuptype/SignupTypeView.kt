package signuptype

import app.ui.base.BottomSheetView

/** The view that [SignupTypeMvpPresenter] drives. */
interface SignupTypeView : BottomSheetView
