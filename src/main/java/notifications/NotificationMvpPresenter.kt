package notifications

import app.ui.base.BottomSheetPresenter

/** The presenter contract that `ActivityModule` binds [notifications.NotificationPresenter] to. */
interface NotificationMvpPresenter<V> : BottomSheetPresenter<V>
