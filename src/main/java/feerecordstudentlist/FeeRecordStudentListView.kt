package feerecordstudentlist

import app.ui.base.BottomSheetView

/** The view that [FeeRecordStudentListMvpPresenter] drives. */
interface FeeRecordStudentListView : BottomSheetView
