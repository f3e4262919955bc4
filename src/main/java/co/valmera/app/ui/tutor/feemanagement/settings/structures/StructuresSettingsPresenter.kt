package co.valmera.app.ui.tutor.feemanagement.settings.structures

import app.di.structures.StructuresSettingsMvpView
import app.di.structures.StructuresSettingsView
import app.network.api.ApiDelegate
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import scheduler.SchedulerProvider

/** The fee structures settings screen's presenter. */
class StructuresSettingsPresenter<V : StructuresSettingsMvpView> @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), StructuresSettingsView<V> {

    private var structureCount = 0

    override fun showStructureUpdate(oldColor: Int, newColor: Int) {
    }

    override fun showStructureCount(structureCount: Int) {
        this.structureCount = structureCount
    }
}
