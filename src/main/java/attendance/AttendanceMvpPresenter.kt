package attendance

import app.ui.base.BottomSheetPresenter

/** The attendance screens' presenter contract, as the tutor's attendance screen asks for it. */
interface AttendanceMvpPresenter<V : AttendanceView> : BottomSheetPresenter<V>
