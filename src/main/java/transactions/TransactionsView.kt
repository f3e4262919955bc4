package transactions

import app.ui.base.BottomSheetView

/** The view that [TransactionsMvpPresenter] drives. */
interface TransactionsView : BottomSheetView
