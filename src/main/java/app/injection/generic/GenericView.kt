package app.injection.generic

import app.ui.base.BottomSheetView

/** The view that [GenericMvpPresenter] drives. */
interface GenericView : BottomSheetView
