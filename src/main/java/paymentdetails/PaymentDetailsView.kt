package paymentdetails

import app.ui.base.BottomSheetView

/** The view that [PaymentDetailsMvpPresenter] drives. */
interface PaymentDetailsView : BottomSheetView
