package feerecord

import app.ui.base.BottomSheetPresenter

/** The presenter contract that `ActivityModule` binds [co.valmera.app.ui.tutor.feemanagement.feerecord.FeeRecordPresenter] to. */
interface FeeRecordMvpPresenter<V> : BottomSheetPresenter<V>
