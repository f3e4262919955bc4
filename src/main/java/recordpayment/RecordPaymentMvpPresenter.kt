package recordpayment

import app.ui.base.BottomSheetPresenter

/** The presenter contract that `ActivityModule` binds [co.valmera.app.ui.tutor.feemanagement.recordpayment.RecordPaymentPresenter] to. */
interface RecordPaymentMvpPresenter<V> : BottomSheetPresenter<V>
