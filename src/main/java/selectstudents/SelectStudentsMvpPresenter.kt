package selectstudents

import app.ui.base.BottomSheetPresenter

/** The presenter contract that `ActivityModule` binds [co.valmera.app.ui.tutor.createbatch.selectstudents.SelectStudentsPresenter] to. */
interface SelectStudentsMvpPresenter<V> : BottomSheetPresenter<V>
