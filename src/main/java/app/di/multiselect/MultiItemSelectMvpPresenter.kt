package app.di.multiselect

import app.ui.base.BottomSheetPresenter

/**
 * The presenter contract that MultiItemSelectActivity injects.
 */
interface MultiItemSelectMvpPresenter<V : MultiItemSelectView> : BottomSheetPresenter<V>
