package paid

import co.valmera.app.ui.tutor.feemanagement.FeeListView

/**
 * The paid fees list that PaidView (the presenter contract) drives.
 */
interface ParticipantsView : FeeListView
