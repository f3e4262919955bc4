package app.injection.fees

import app.ui.base.BottomSheetView

/**
 * The unpaid fees list that UnpaidView (the presenter contract) drives.
 */
interface UnpaidContract : BottomSheetView
