package upcoming

import app.ui.base.BottomSheetPresenter

/** The presenter contract that `ActivityModule` binds [co.valmera.app.ui.tutor.feemanagement.upcoming.UpcomingPresenter] to. */
interface UpcomingMvpPresenter<V> : BottomSheetPresenter<V> {
    /**
     * Asks the presenter to load again what the attached UpcomingView shows.
     */
    fun refresh()
}
