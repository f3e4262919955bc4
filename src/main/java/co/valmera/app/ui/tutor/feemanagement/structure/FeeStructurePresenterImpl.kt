/*
 * Fetches the tutor's batches on the io scheduler and shows them on the ui scheduler. An empty
 * BatchesModel stands in when the body has no data. Errors go only to the base handler, tagged
 * API_TUTOR_BATCHES; the view gets no error call. The presenter also joins the selected batch
 * names for the label and remembers the last toggled position.
 */
package co.valmera.app.ui.tutor.feemanagement.structure

import android.os.Bundle
import app.network.api.ApiDelegate
import app.ui.feestructure.FeeStructurePresenter
import app.ui.feestructure.FeeStructureView
import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.data.model.batch.list.GetBatchesModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import java.util.ArrayList
import javax.inject.Inject
import scheduler.SchedulerProvider

/** The fee structure screen's presenter: loads the tutor's batches (`v2/tutors/batches`) and names those picked for the structure. */
class FeeStructurePresenterImpl<V : FeeStructureView> @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), FeeStructurePresenter<V> {

    /**
     * Stays -1 until a box is toggled. After that it holds the position of the last toggled box,
     * whether it was checked or unchecked.
     */
    private var selectedPosition = -1

    override fun refreshData() {
        if (!isViewAttached) return
        compositeDisposable.add(
            dataManager.getTutorBatches(getAuthToken(), null)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    // Checked again because the view can detach while the request is in flight.
                    if (isViewAttached) mvpView.showBatch(it.data ?: GetBatchesModel.BatchesModel())
                }, {
                    handleError(it as? RetrofitException, Bundle(), API_TUTOR_BATCHES)
                })
        )
    }

    /**
     * A null list gives an empty string, and null names are skipped, e.g. [Maths, null, Physics]
     * becomes "Maths, Physics".
     */
    override fun buildBatchNames(selectedBatches: ArrayList<BatchBaseModel>?): String =
        selectedBatches.orEmpty().mapNotNull { it.name }.joinToString(", ")

    override fun onBatchSelected(position: Int) {
        selectedPosition = position
    }

    override fun showDatePicker(selectedTime: Int, state: Int, selectedDate: Int) {
    }

    companion object {
        /**
         * Tag passed to handleError to name the failed batches request.
         */
        const val API_TUTOR_BATCHES = "API_TUTOR_BATCHES"
    }
}
