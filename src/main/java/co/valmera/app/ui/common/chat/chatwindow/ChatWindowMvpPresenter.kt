package co.valmera.app.ui.common.chat.chatwindow

import app.ui.base.BottomSheetPresenter

/** The presenter contract that `ActivityModule` binds [co.valmera.app.ui.common.chat.chatwindow.ChatWindowPresenter] to. */
interface ChatWindowMvpPresenter<V> : BottomSheetPresenter<V>
