package credits

import app.ui.base.BottomSheetView

/** The view that [CreditsMvpPresenter] drives. */
interface CreditsView : BottomSheetView
