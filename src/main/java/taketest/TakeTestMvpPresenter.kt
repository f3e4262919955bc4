package taketest

import app.ui.base.BottomSheetPresenter

/** The presenter contract that `ActivityModule` binds [co.valmera.app.ui.student.cms.taketest.TakeTestPresenter] to. */
interface TakeTestMvpPresenter<V> : BottomSheetPresenter<V>
