package batchselection

import app.ui.base.BottomSheetPresenter

/** The presenter contract that `ActivityModule` binds [batchselection.BatchSelectionPresenter] to. */
interface BatchSelectionMvpPresenter<V> : BottomSheetPresenter<V>
