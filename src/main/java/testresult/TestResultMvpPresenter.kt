package testresult

import app.ui.base.BottomSheetPresenter

/** The presenter contract that `ActivityModule` binds [testresult.TestResultPresenter] to. */
interface TestResultMvpPresenter<V> : BottomSheetPresenter<V>
