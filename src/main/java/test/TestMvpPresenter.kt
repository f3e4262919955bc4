package test

import app.ui.base.BottomSheetPresenter

/** The presenter contract that `ActivityModule` binds [test.TestPresenter] to. */
interface TestMvpPresenter<V> : BottomSheetPresenter<V>
