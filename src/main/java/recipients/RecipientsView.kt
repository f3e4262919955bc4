package recipients

import app.ui.base.BottomSheetView

/** The view that [RecipientsMvpPresenter] drives. */
interface RecipientsView : BottomSheetView
