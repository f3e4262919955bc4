/*
 * Binds BatchSettingsMvpPresenter to the data manager, schedulers and disposables held by
 * BasePresenter, and adds no members of its own. It is built by injection through its constructor.
 */
package co.valmera.app.ui.tutor.batchdetails.settings

import app.network.api.ApiDelegate
import batchsettings.BatchSettingsMvpPresenter
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import scheduler.SchedulerProvider

class BatchSettingsPresenter<V> @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), BatchSettingsMvpPresenter<V>
