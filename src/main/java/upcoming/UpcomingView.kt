package upcoming

import co.valmera.app.ui.tutor.feemanagement.FeeListView

/** The view that [UpcomingMvpPresenter] drives. */
interface UpcomingView : FeeListView
