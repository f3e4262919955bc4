package students

import app.ui.base.BottomSheetPresenter

/** The presenter contract that `ActivityModule` binds [students.StudentsPresenter] to. */
interface StudentsMvpPresenter<V> : BottomSheetPresenter<V>
