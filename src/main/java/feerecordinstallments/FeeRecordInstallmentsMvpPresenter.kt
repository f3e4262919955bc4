package feerecordinstallments

import app.ui.base.BottomSheetPresenter

/** The presenter contract that `ActivityModule` binds [co.valmera.app.ui.tutor.feemanagement.feerecord.installments.FeeRecordInstallmentsPresenter] to. */
interface FeeRecordInstallmentsMvpPresenter<V> : BottomSheetPresenter<V>
