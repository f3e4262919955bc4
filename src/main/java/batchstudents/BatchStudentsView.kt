package batchstudents

import app.ui.base.BottomSheetView

/** The view that [BatchStudentsMvpPresenter] drives. */
interface BatchStudentsView : BottomSheetView
