/*
 * Loads students one page at a time, either from a batch or from those who submitted a homework,
 * and sends bulk approvals. Each request runs on the io scheduler, returns on the ui scheduler and
 * is kept in the composite disposable. Private handlers then update paging state and call the
 * view. Both loaders share loading, hasMore and pageOffset. A call with showProgress true restarts
 * at offset zero, and later calls with false fetch the following page.
 */
package homework.students

import android.os.Bundle
import android.text.TextUtils
import app.network.api.ApiDelegate
import scheduler.SchedulerProvider
import co.april2019.ls.R
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.homework.AssignmentStudentModel
import co.valmera.app.data.model.studentlist.StudentListModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.AppConstants
import io.reactivex.disposables.CompositeDisposable
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import javax.inject.Inject

class HomeworkStudentsPresenterImpl<V : HomeworkStudentsView> @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), HomeworkStudentsPresenter<V> {

    /**
     * True from the start of a load until its handler runs; read through getLoading.
     */
    private var loading = false
    /**
     * Turns false once a page returns fewer than pageSize students; resetPagination restores true.
     */
    private var hasMore = true
    var pageSize = 20
    /**
     * Offset of the next page; it advances by pageSize after each full page, e.g. 0, 20, 40.
     */
    var pageOffset = 0

    override fun getLoading(): Boolean = loading

    override fun getHasMore(): Boolean = hasMore

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    fun resetPagination() {
        this.pageOffset = 0
        setHasMore(true)
    }

    override fun loadStudents(batchCode: String, showProgress: Boolean, searchTerm: String?) {
        if (!isViewAttached) {
            return
        }
        mvpView?.showProgress()
        loading = true
        // showProgress also marks a fresh load: it resets paging here and is later passed to the
        // view as its clear argument.
        if (showProgress) {
            resetPagination()
        }
        // TextUtils.isEmpty is true for both null and an empty string, so a blank search is sent
        // as null.
        compositeDisposable.add(dataManager.getBatchStudents(dataManager.getBaseUrl(),
                batchCode,
                AppConstants.YesNo.YES.value,
                AppConstants.BatchStatus.CURRENT.value,
                pageSize,
                pageOffset,
                if (TextUtils.isEmpty(searchTerm)) null else searchTerm)
                .subscribeOn(schedulerProvider.io)
                .observeOn(schedulerProvider.ui)
                .subscribe({ studentResponse ->
                    onStudentsLoaded(showProgress, studentResponse)
                }, { throwable ->
                    onStudentsLoadError(throwable)
                }))

    }

    override fun loadSubmittedStudents(hwId: Int, showProgress: Boolean, search: String?) {
        if (showProgress) {
            resetPagination()
        }
        loading = true
        mvpView.showProgress()
        // Asks only for status "submitted", with the same paging and blank-search handling as
        // loadStudents.
        compositeDisposable.add(dataManager.getAssignmentStudents(dataManager.getBaseUrl(),
                homeworkId = hwId, limit = pageSize, offset = pageOffset, search = if (TextUtils.isEmpty(search)) null else search, status = "submitted")
                .subscribeOn(schedulerProvider.io)
                .observeOn(schedulerProvider.ui)
                .subscribe({ response ->
                    onSubmittedStudentsLoaded(showProgress, response)
                }, { throwable ->
                    onSubmittedStudentsError(hwId, search, showProgress, throwable)
                }))
    }

    override fun bulkApproveStudents(hwId: Int, studentSel: ArrayList<Int>, studentDesel: ArrayList<Int>, allSelect: Boolean, sendSms: Int) {
        mvpView.showProgress()
        compositeDisposable.add(dataManager.approveHomeworkBulk(dataManager.getBaseUrl(),
                assignmentId = hwId, body = prepareBulkApproveData(studentSel, studentDesel, allSelect, sendSms))
                .subscribeOn(schedulerProvider.io)
                .observeOn(schedulerProvider.ui)
                .subscribe({ response -> onBulkApproveSuccess(response) },
                        { throwable ->
                            onBulkApproveError(hwId, studentSel, studentDesel, allSelect, throwable)
                        }))
    }

    /**
     * Example: sel [3,5], desel [], allSelect false and sendSms 1 give
     * {"selectedStudents":[3,5],"unselectedStudents":[],"isAllSelected":false,"sendSMS":1}.
     */
    fun prepareBulkApproveData(studentSel: ArrayList<Int>, studentDesel: ArrayList<Int>, allSelect: Boolean, sendSms: Int): JsonObject {
        val `object` = JsonObject()
        val selArr = JsonArray()
        for (id in studentSel) selArr.add(id)
        val deSelArr = JsonArray()
        for (id in studentDesel) deSelArr.add(id)
        `object`.add("selectedStudents", selArr)
        `object`.add("unselectedStudents", deSelArr)
        `object`.addProperty("isAllSelected", allSelect)
        `object`.addProperty("sendSMS", sendSms)
        return `object`
    }

    private fun onBulkApproveSuccess(response: BaseResponseModel) {
        if (!isViewAttached) {
            return
        }
        mvpView.hideProgress()
        mvpView.onBulkApproveSuccess()
    }

    /**
     * The request arguments go into a Bundle under fixed keys and reach handleError with the
     * "API_BULK_APPROVE" tag. A throwable that is not a RetrofitException arrives there as null
     * through the safe cast.
     */
    private fun onBulkApproveError(hwId: Int, studentSel: ArrayList<Int>, studentDesel: ArrayList<Int>, allSelect: Boolean, throwable: Throwable) {
        if (!isViewAttached) {
            return
        }
        mvpView.hideProgress()
        val bundle = Bundle()
        bundle.putInt("PARAM_HW_ID", hwId)
        bundle.putIntegerArrayList("PARAM_SELECTED_STU", studentSel)
        bundle.putIntegerArrayList("PARAM_UNSELECTED_STU", studentDesel)
        bundle.putBoolean("PARAM_ALL_SELECT", allSelect)
        handleError(throwable as? RetrofitException, bundle, "API_BULK_APPROVE")
    }

    private fun onSubmittedStudentsLoaded(showProgress: Boolean, response: AssignmentStudentModel) {
        if (!isViewAttached) {
            return
        }
        loading = false
        val data = response.getData()
        if (data != null && data.students != null) {
            // With pageSize 20, a page of 7 rows sets hasMore false and leaves pageOffset alone. A
            // page of exactly 20 rows moves pageOffset from 0 to 20 for the next call.
            if (response.getData()?.students?.size!! < pageSize) {
                setHasMore(false)
            } else {
                setHasMore(true)
                pageOffset += pageSize
            }
            mvpView.hideProgress()
            mvpView.showSubmittedStudents(showProgress, data)
            return
        }
        // Without data or a student list, progress is hidden but the view gets nothing and paging
        // is unchanged.
        mvpView.hideProgress()
    }

    private fun onSubmittedStudentsError(hwId: Int, search: String?, showProgress: Boolean, throwable: Throwable) {
        // Cleared before the attached check, so a request can start again even if the view has
        // gone.
        loading = false
        if (!isViewAttached) {
            return
        }
        mvpView.hideProgress()
        mvpView.setSelectedTab(R.string.error_loading)
        // hwId, the search and the clear flag go to handleError under the "API_HW_STUDENTS" tag,
        // with the same safe cast as bulk approval.
        val bundle = Bundle()
        bundle.putInt("PARAM_HW_ID", hwId)
        bundle.putString("PARAM_HW__STUDENT_SEARCH", search)
        bundle.putBoolean("PARAM_STUDENT_CLEAR", showProgress)
        handleError(throwable as? RetrofitException, bundle, "API_HW_STUDENTS")
    }

    private fun onStudentsLoaded(showProgress: Boolean, studentResponse: StudentListModel) {
        if (!isViewAttached) {
            return
        }
        mvpView.hideProgress()
        loading = false
        // Paging moves only when a student list is present; the same page-size rule as for
        // submitted students applies.
        if (studentResponse.studentsList != null && studentResponse.studentsList?.students != null) {
            if (studentResponse.studentsList!!.students!!.size < pageSize) {
                setHasMore(false)
            } else {
                setHasMore(true)
                pageOffset += pageSize
            }
        }
        studentResponse.studentsList?.students?.let { mvpView.showStudents(showProgress, it) }
    }

    /**
     * Batch-load failures only end the loading state and hide progress; nothing is passed to
     * handleError.
     */
    private fun onStudentsLoadError(throwable: Throwable) {
        loading = false
        if (!isViewAttached) return
        mvpView.hideProgress()
    }

    companion object {

    }
}
