package addstudents

import app.ui.base.BottomSheetPresenter

/** The presenter contract that `ActivityModule` binds [addstudents.AddStudentsPresenter] to. */
interface AddStudentsMvpPresenter<V> : BottomSheetPresenter<V>
