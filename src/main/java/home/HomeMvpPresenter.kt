package home

import app.ui.base.BottomSheetPresenter

/** The presenter contract that `ActivityModule` binds [co.valmera.app.ui.tutor.home.HomePresenter] to. */
interface HomeMvpPresenter<V> : BottomSheetPresenter<V>
