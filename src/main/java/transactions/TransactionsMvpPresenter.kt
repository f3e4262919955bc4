package transactions

import app.ui.base.BottomSheetPresenter

/** The presenter contract that `ActivityModule` binds [transactions.TransactionsPresenter] to. */
interface TransactionsMvpPresenter<V> : BottomSheetPresenter<V>
