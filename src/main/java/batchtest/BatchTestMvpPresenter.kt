package batchtest

import app.ui.base.BottomSheetPresenter

/** The presenter contract that `ActivityModule` binds [ui.batchtest.BatchTestPresenter] to. */
interface BatchTestMvpPresenter<V> : BottomSheetPresenter<V>
