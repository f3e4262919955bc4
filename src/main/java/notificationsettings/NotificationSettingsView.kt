package notificationsettings

import app.ui.base.BottomSheetView

/** The view that [NotificationSettingsMvpPresenter] drives. */
interface NotificationSettingsView : BottomSheetView
