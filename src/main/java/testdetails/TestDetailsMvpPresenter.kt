package testdetails

import app.ui.base.BottomSheetPresenter

/** The presenter contract that `ActivityModule` binds [co.valmera.app.ui.tutor.testdetails.TestDetailsPresenter] to. */
interface TestDetailsMvpPresenter<V> : BottomSheetPresenter<V>
