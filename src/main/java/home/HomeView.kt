package home

import app.ui.base.BottomSheetView

/** The view that [HomeMvpPresenter] drives. */
interface HomeView : BottomSheetView
