package chatrecipients

import app.ui.base.BottomSheetPresenter

/** The presenter contract that `ActivityModule` binds [chatrecipients.ChatRecipientsPresenter] to. */
interface ChatRecipientsMvpPresenter<V> : BottomSheetPresenter<V>
