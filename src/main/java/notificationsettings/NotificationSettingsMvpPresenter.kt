package notificationsettings

import app.ui.base.BottomSheetPresenter

/** The presenter contract that `ActivityModule` binds [co.valmera.app.ui.tutor.feemanagement.settings.notifications.NotificationSettingsPresenter] to. */
interface NotificationSettingsMvpPresenter<V> : BottomSheetPresenter<V>
