/*
 * Notification settings presenter built only from the base presenter's data manager, schedulers
 * and disposables; its body declares no members of its own.
 */
package co.valmera.app.ui.tutor.feemanagement.settings.notifications

import app.network.api.ApiDelegate
import notificationsettings.NotificationSettingsMvpPresenter
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import scheduler.SchedulerProvider

class NotificationSettingsPresenter<V> @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), NotificationSettingsMvpPresenter<V>
