package chatslist

import app.ui.base.BottomSheetPresenter

/** The presenter contract that `ActivityModule` binds [co.valmera.app.ui.tutor.home.chatslist.ChatsListPresenter] to. */
interface ChatsListMvpPresenter<V> : BottomSheetPresenter<V>
