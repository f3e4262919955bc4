package recordpayment

import app.ui.base.BottomSheetView

/** The view that [RecordPaymentMvpPresenter] drives. */
interface RecordPaymentView : BottomSheetView
