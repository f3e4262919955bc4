package chatslist

import app.ui.base.BottomSheetView

/** The view that [ChatsListMvpPresenter] drives. */
interface ChatsListView : BottomSheetView
