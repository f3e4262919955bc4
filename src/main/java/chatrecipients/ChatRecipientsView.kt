package chatrecipients

import app.ui.base.BottomSheetView

/** The view that [ChatRecipientsMvpPresenter] drives. */
interface ChatRecipientsView : BottomSheetView
