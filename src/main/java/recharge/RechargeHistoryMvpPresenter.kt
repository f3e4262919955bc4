package recharge

import app.ui.base.BottomSheetPresenter

/** The presenter contract that `ActivityModule` binds [recharge.RechargeHistoryPresenter] to. */
interface RechargeHistoryMvpPresenter<V> : BottomSheetPresenter<V>
