package testtype

import app.ui.base.BottomSheetPresenter

/** The presenter contract that `ActivityModule` binds [co.valmera.app.ui.tutor.createtest.testtype.TestTypePresenter] to. */
interface TestTypeMvpPresenter<V> : BottomSheetPresenter<V>
