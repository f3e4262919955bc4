package paid

import app.ui.base.BottomSheetView

/**
 * The paid fees list that PaidView (the presenter contract) drives.
 */
interface ParticipantsView : BottomSheetView
