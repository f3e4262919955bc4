package profileinfo

import app.ui.base.BottomSheetView

/** The view that [ProfileInfoMvpPresenter] drives. */
interface ProfileInfoView : BottomSheetView
