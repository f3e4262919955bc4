package co.valmera.app.ui.common.chat.chatwindow

import app.ui.base.BottomSheetView

/** The view that [ChatWindowMvpPresenter] drives. */
interface ChatWindowView : BottomSheetView
