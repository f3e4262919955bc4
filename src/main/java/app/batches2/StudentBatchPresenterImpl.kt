/*
 * Runs student batch actions against ApiDelegate and reports outcomes to a StudentBatchView. Each
 * action shows progress and builds its request. The request is subscribed on the io scheduler and
 * observed on the ui scheduler, and the subscription is added to the shared CompositeDisposable.
 * Both callbacks return early once the view has detached; otherwise they hide progress and either
 * call a view method or pass a tag and a Bundle of request arguments to handleError. openWebPage
 * maps the DELETE_STUDENT_FROM_BATCH_API tag back to removeStudentFromBatch using the same Bundle
 * keys.
 */
package app.batches2

import android.os.Bundle
import android.text.TextUtils
import app.network.api.ApiDelegate
import scheduler.SchedulerProvider
import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.CurrencyFormatter
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class StudentBatchPresenterImpl<V : StudentBatchView> @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), StudentBatchPresenter<V> {

    override fun addStudent(
        name: String,
        mobile: String,
        batchesList: ArrayList<BatchBaseModel>,
        email: String
    ) {
        // When no view is attached this returns before showing progress, so no request is sent.
        if (!isViewAttached()) return

        view.showProgress()

        // Batch codes go into a JSON array in list order. An empty list still sends an empty
        // array.
        val batchCode = JsonArray()
        for (batch in batchesList) {
            batchCode.add(batch.batchCode)
        }

        val jsonObject = JsonObject().apply {
            add("batchCodeColl", batchCode)
            addProperty("name", name)
            // If no organization is selected, Gson writes countryExt as JSON null.
            addProperty("mobile", normalizePhone(mobile))
            addProperty("countryExt", getSelectedOrganization()?.countryISO)
            addProperty("email", email)
        }


        compositeDisposable.add(
            dataManager.addStudentsToBatch(dataManager.getBaseUrl(), jsonObject)
                .subscribeOn(schedulerProvider.ioScheduler())
                .observeOn(schedulerProvider.uiScheduler())
                .subscribe({
                    if (!isViewAttached()) return@subscribe
                    view.hideProgress()
                    view.onStudentAdded()
                    view.showToastMessage(it.message)
                }, {
                    if (!isViewAttached()) return@subscribe
                    view.hideProgress()
                    val error: RetrofitException? = it as? RetrofitException
                    // A throwable that is not a RetrofitException reaches handleError as null,
                    // with no Bundle and the BATCH_LIST_API tag.
                    handleError(error, null, BATCH_LIST_API)
                })
        )
    }

    override fun fetchBatches() {
        view.showProgress()

        // Requests only batches matching the CAN_MANAGE_STUDENTS permission value and the OFFLINE
        // mode value.
        compositeDisposable.add(
            dataManager
                .getBatchesList(
                    dataManager.getBaseUrl(),
                    AppConstants.Permission.CAN_MANAGE_STUDENTS.value,
                    CurrencyFormatter.ModeTypeOption.OFFLINE.value
                )
                .subscribeOn(schedulerProvider.ioScheduler())
                .observeOn(schedulerProvider.uiScheduler())
                .subscribe({
                    if (!isViewAttached()) return@subscribe
                    view.hideProgress()
                    view.showBatches(it.data)
                }, {
                    if (!isViewAttached()) return@subscribe
                    view.hideProgress()
                    // Errors that are not from Retrofit only hide progress and show nothing.
                    if (it is RetrofitException) {
                        handleError(it, null, BATCH_LIST_API)
                    }
                })
        )
    }

    /**
     * Strips every space and hyphen. For example, "98 765-43210" becomes "9876543210".
     */
    private fun normalizePhone(search: String): String {
        return search.replace(" ".toRegex(), "").replace("-".toRegex(), "").trim()
    }

    override fun removeStudentFromBatch(studentId: Int?, batchCode: String?) {
        view.showProgress()

        // A null id or code sends nothing; progress is only shown and then hidden.
        if (studentId != null && batchCode != null) {
            compositeDisposable.add(
                dataManager.removeStudentFromBatch(dataManager.getBaseUrl(),studentId,batchCode)
                    .subscribeOn(schedulerProvider.ioScheduler())
                    .observeOn(schedulerProvider.uiScheduler())
                    .subscribe({
                        if (!isViewAttached()) return@subscribe
                        view.hideProgress()
                        view.onBatchRemoved()
                    }, {
                        if (!isViewAttached()) return@subscribe
                        view.hideProgress()
                        // Any throwable that has a message is shown as a toast, whatever its type.
                        val message = it?.message
                        if (message != null) {
                            view.showToastMessage(message)
                        }
                        if (it is RetrofitException) {
                            val data = Bundle().apply {
                                putInt(EXTRA_STUDENT_ID, studentId)
                                putString(EXTRA_BATCH_CODE, batchCode)
                            }
                        }
                    })
            )
        }else{
            view.hideProgress()
        }
    }



    /**
     * Unlike the other actions, a failure here only hides progress and shows no message.
     */
    override fun fetchBatchProgress(studentId: Int, batchId: Int) {
        if (!isViewAttached()) return
        view.showProgress()

        compositeDisposable.add(
            dataManager.getProgressTab(dataManager.getBaseUrl(), studentId, batchId)
                .subscribeOn(getSchedulerProvider().ioScheduler())
                .observeOn(getSchedulerProvider().uiScheduler())
                .subscribe({
                    if (!isViewAttached()) return@subscribe
                    view.hideProgress()
                    // An empty responseData switches the view to its empty state instead of an
                    // empty list.
                    if (it.data.responseData.size > 0) {
                        view.showBatchProgress(it.data.responseData)
                    } else {
                        view.showNoBatches()
                    }
                }, {
                    if (!isViewAttached()) return@subscribe
                    view.hideProgress()
                })
        )
    }

    override fun toggleStudentActive(
        studentId: Int?,
        batchCode: String?,
        isActive: Int
    ) {
        view.showProgress()

        if (studentId != null && batchCode != null) {
            compositeDisposable.add(
                dataManager.changeBatchStatus(
                    dataManager.getBaseUrl(),
                    buildToggleBody(studentId, batchCode, 1 - isActive)
                ).subscribeOn(schedulerProvider.ioScheduler())
                    .observeOn(schedulerProvider.uiScheduler())
                    .subscribe({
                        if (!isViewAttached()) return@subscribe
                        view.hideProgress()
                        view.onStatusUpdated()
                    }, {
                        if (!isViewAttached()) return@subscribe
                        view.hideProgress()
                        // The Bundle keeps isActive as it was received, before flipping, along
                        // with the ids needed to build the same request again.
                        val data = Bundle().apply {
                            putInt(EXTRA_STUDENT_ID, studentId)
                            putString(EXTRA_BATCH_CODE, batchCode)
                            putInt(EXTRA_IS_ACTIVE, isActive)
                        }
                        handleError(
                            it as? RetrofitException, data,
                            API_STUDENT_ACTIVE_INACTIVE
                        )
                    })
            )
        } else {
            view.hideProgress()
        }
    }

    /**
     * Keys in this body must match what changeBatchStatus expects on the server side.
     */
    private fun buildToggleBody(studentId: Int, batchCode: String,isActive: Int ): JsonObject {
        return JsonObject().apply {
            addProperty("batchCode", batchCode)
            addProperty("studentId", studentId)
            addProperty("isActive", isActive)
        }
    }

    override fun requestBatch(batchCode: String?, studentId: Int?) {
        view.showProgress()

        // TextUtils.isEmpty treats both null and "" as empty, so either one skips the request.
        if(!TextUtils.isEmpty(batchCode) && studentId!=null){
            compositeDisposable.add(
                dataManager.requestBatchJoin(dataManager.getBaseUrl(), batchCode, studentId)
                    .subscribeOn(schedulerProvider.ioScheduler())
                    .observeOn(schedulerProvider.uiScheduler())
                    .subscribe({
                        if (!isViewAttached()) return@subscribe
                        view.hideProgress()
                        view.showToastMessage(it.message)
                    }
                        ,{
                            if (!isViewAttached()) return@subscribe
                            view.hideProgress()
                            val data = Bundle().apply {
                                putString(EXTRA_BATCH_CODE, batchCode)
                            }
                            handleError(it as? RetrofitException, data, API_BATCH_REQUEST)
                        }
                    )
            )
        } else {
            view.hideProgress()
        }
    }

    /**
     * The base handling runs first. Only the delete tag is handled here. If data is null, both
     * arguments are null and removeStudentFromBatch only toggles progress. If the id key is
     * missing, Bundle.getInt returns 0.
     */
    override fun openWebPage(data: Bundle?, tag: String?) {
        super.openWebPage(data, tag)
        when (tag) {
            DELETE_STUDENT_FROM_BATCH_API -> {
                removeStudentFromBatch(
                    data?.getInt(EXTRA_STUDENT_ID),
                    data?.getString(EXTRA_BATCH_CODE)
                )
            }
        }
    }

    /**
     * Tags link a failed call in handleError to its retry in openWebPage, and the EXTRA keys must
     * match on both sides.
     */
    companion object {
        const val BATCH_LIST_API = "BATCH_LIST_API"
        const val API_STUDENT_ACTIVE_INACTIVE = "API_STUDENT_ACTIVE_INACTIVE"
        const val API_BATCH_REQUEST = "API_BATCH_REQUEST"
        const val DELETE_STUDENT_FROM_BATCH_API = "DELETE_STUDENT_FROM_BATCH_API"
        const val EXTRA_STUDENT_ID = "EXTRA_STUDENT_ID"
        const val EXTRA_BATCH_CODE = "EXTRA_BATCH_CODE"
        const val EXTRA_IS_ACTIVE = "EXTRA_IS_ACTIVE"
    }
}
