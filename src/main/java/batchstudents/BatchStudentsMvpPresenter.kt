package batchstudents

import app.ui.base.BottomSheetPresenter

/** The presenter contract that `ActivityModule` binds [co.valmera.app.ui.tutor.batchdetails.students.BatchStudentsPresenter] to. */
interface BatchStudentsMvpPresenter<V> : BottomSheetPresenter<V>
