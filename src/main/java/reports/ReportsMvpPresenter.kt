package reports

import app.ui.base.BottomSheetPresenter

/** The presenter contract that `ActivityModule` binds [reports.ReportsPresenter] to. */
interface ReportsMvpPresenter<V> : BottomSheetPresenter<V>
