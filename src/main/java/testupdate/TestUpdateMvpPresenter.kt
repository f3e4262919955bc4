package testupdate

import app.ui.base.BottomSheetPresenter

/** The presenter contract that `ActivityModule` binds [co.valmera.app.ui.tutor.testdetails.testupdate.TestUpdatePresenter] to. */
interface TestUpdateMvpPresenter<V> : BottomSheetPresenter<V>
