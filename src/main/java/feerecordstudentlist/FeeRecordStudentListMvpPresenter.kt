package feerecordstudentlist

import app.ui.base.BottomSheetPresenter

/** The presenter contract that `ActivityModule` binds [co.valmera.app.ui.tutor.feemanagement.feerecord.studentlist.FeeRecordStudentListPresenter] to. */
interface FeeRecordStudentListMvpPresenter<V> : BottomSheetPresenter<V>
