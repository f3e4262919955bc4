package notifications

import app.ui.base.BottomSheetView

/** The view that [NotificationMvpPresenter] drives. */
interface NotificationView : BottomSheetView
