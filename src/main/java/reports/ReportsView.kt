package reports

import app.ui.base.BottomSheetView

/** The view that [ReportsMvpPresenter] drives. */
interface ReportsView : BottomSheetView
