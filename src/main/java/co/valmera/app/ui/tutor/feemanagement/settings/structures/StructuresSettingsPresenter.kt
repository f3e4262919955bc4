/*
 * Fetches the fee structures and passes on only how many there are. refreshData runs the request
 * off the main thread. On success it routes the size through showStructureCount, which stores the
 * count and forwards it to an attached view. Failures go to handleError with the
 * API_FEE_STRUCTURES tag, and no progress or retry is shown.
 */
package co.valmera.app.ui.tutor.feemanagement.settings.structures

import android.os.Bundle
import app.di.structures.StructuresSettingsMvpView
import app.di.structures.StructuresSettingsView
import app.network.api.ApiDelegate
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import scheduler.SchedulerProvider

/** The fee structures settings screen's presenter: loads the tutor's fee structures (`/fees/structure`) and shows how many there are. */
class StructuresSettingsPresenter<V : StructuresSettingsMvpView> @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), StructuresSettingsView<V> {

    /**
     * The last count delivered; 0 until the first response.
     */
    private var structureCount = 0

    override fun refreshData() {
        // With no view attached, no request is made.
        if (!isViewAttached) return
        // Missing data counts as 0 structures.
        compositeDisposable.add(
            dataManager.getFeeStructures(getAuthToken(), null, null, null)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ showStructureCount(it.data?.size() ?: 0) }, {
                    handleError(it as? RetrofitException, Bundle(), API_FEE_STRUCTURES)
                })
        )
    }

    override fun showStructureUpdate(oldColor: Int, newColor: Int) {
    }

    override fun showStructureCount(structureCount: Int) {
        // The count is stored even when the view has detached; only the display needs a view.
        this.structureCount = structureCount
        if (isViewAttached) mvpView.showStructureCount(structureCount)
    }

    companion object {
        const val API_FEE_STRUCTURES = "API_FEE_STRUCTURES"
    }
}
