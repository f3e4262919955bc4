package paymentdetails

import app.ui.base.BottomSheetPresenter

/** The presenter contract that `ActivityModule` binds [co.valmera.app.ui.tutor.feemanagement.students.paymentdetails.PaymentDetailsPresenter] to. */
interface PaymentDetailsMvpPresenter<V> : BottomSheetPresenter<V>
