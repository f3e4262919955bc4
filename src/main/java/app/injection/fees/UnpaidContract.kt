package app.injection.fees

import co.valmera.app.ui.tutor.feemanagement.FeeListView

/**
 * The unpaid fees list that UnpaidView (the presenter contract) drives.
 */
interface UnpaidContract : FeeListView
