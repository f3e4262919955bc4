package studentdetails

import app.ui.base.BottomSheetPresenter

/** The presenter contract that `ActivityModule` binds [co.valmera.app.ui.tutor.studentDetails.StudentDetailsPresenter] to. */
interface StudentDetailsMvpPresenter<V> : BottomSheetPresenter<V>
