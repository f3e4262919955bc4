package composemessage

import app.ui.base.BottomSheetView

/** The view that [ComposeMessageMvpPresenter] drives. */
interface ComposeMessageView : BottomSheetView
