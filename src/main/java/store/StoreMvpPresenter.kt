package store

import app.ui.base.BottomSheetPresenter

/** The presenter contract that `ActivityModule` binds [store.StorePresenter] to. */
interface StoreMvpPresenter<V> : BottomSheetPresenter<V>
