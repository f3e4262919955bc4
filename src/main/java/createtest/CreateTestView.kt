package createtest

import app.ui.base.BottomSheetView

/** The view that [CreateTestMvpPresenter] drives. */
interface CreateTestView : BottomSheetView
