package feemanagement

import app.ui.base.BottomSheetPresenter

/** The presenter contract that `ActivityModule` binds [co.valmera.app.ui.tutor.feemanagement.FeeManagementPresenter] to. */
interface FeeManagementMvpPresenter<V> : BottomSheetPresenter<V>
