/*
 * Loads a student's monthly attendance in pages of 30 and submits ratings and feedback for single
 * attendance entries, reporting results to an AttendanceView. selectedDate supplies the month and
 * year, setStudent supplies the student whose id is sent, and offset and hasMore track how far
 * paging has gone. Failures that are RetrofitExceptions go to handleError with a tag and a Bundle
 * holding the request's arguments. openWebPage uses that tag and Bundle to repeat the request. The
 * success and error callbacks return early once the view is detached.
 */
package attendance

import android.os.Bundle
import co.valmera.app.utils.DateUtils2
import app.network.api.ApiDelegate
import co.valmera.app.data.model.attendance.StudentAttendance
import co.valmera.app.data.model.attendance.StudentAttendanceModel
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.base.StudentBaseModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import java.util.Calendar
import javax.inject.Inject
import io.reactivex.disposables.CompositeDisposable
import com.google.gson.JsonObject
import scheduler.SchedulerProvider

class StudentAttendancePresenter<V : AttendanceView> @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), AttendancePresenter<V> {
    /**
     * Backs selectedDate; loadAttendance reads only its MONTH and YEAR fields.
     */
    private var calendar: Calendar? = null
    private var student: StudentBaseModel? = null
    /**
     * Rows already loaded for the current month; grows by 30 after each full page.
     */
    private var offset = 0
    private var loading = false
    private var hasMore = true

    override fun hasMoreData(): Boolean = hasMore

    override fun isLoading(): Boolean = loading

    override fun setLoading(isLoading: Boolean) { loading = isLoading }
    fun resetPaging() {
        offset = 0
        hasMore = true
    }

    /**
     * Shows progress, then posts the body from buildFeedbackBody. On failure, batchId and
     * attendance are kept so the same submission can be sent again.
     */
    override fun updateRating(batchId: Int, attendance: StudentAttendance?) {
        view.showProgress()
        compositeDisposable.add(
            dataManager.addAttendanceFeedback(
                dataManager.getBaseUrl(), buildFeedbackBody(batchId, attendance)
            )
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(
                { onFeedbackSuccess(it) },
                { onFeedbackError(batchId, attendance, it) }
            )
        )
    }

    override fun loadAttendance(batchId: Int, reset: Boolean) {
        val isBatchSelected = isBatchSelected()
        view.showProgress()
        setLoading(true)
        // With reset, the request starts at offset 0; without it, the request asks for the page
        // after the rows already loaded.
        if (reset) {
            resetPaging()
        }
        val baseUrl = dataManager.getBaseUrl()
        // Calendar months count from 0, so March (2) is sent as 3; with no selectedDate, both
        // month and year are null.
        val month = calendar?.get(Calendar.MONTH)?.plus(1)
        val year = calendar?.get(Calendar.YEAR)
        val limit = 30
        // When isBatchSelected is true, getStudentAttendance is called, otherwise
        // getBatchAttendance; both take the same arguments.
        if (isBatchSelected) {
            compositeDisposable.add(
                dataManager.getStudentAttendance(baseUrl, batchId, getStudentId(), month, year, limit, offset)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe(
                        { onMonthAttendanceSuccess(reset, it) },
                        { onMonthAttendanceError(batchId, it) }
                    )
            )
        } else {
            compositeDisposable.add(
                dataManager.getBatchAttendance(baseUrl, batchId, getStudentId(), month, year, limit, offset)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe(
                        { onMonthAttendanceSuccess(reset, it) },
                        { onMonthAttendanceError(batchId, it) }
                    )
            )
        }
    }

    private fun onMonthAttendanceSuccess(reset: Boolean, model: StudentAttendanceModel) {
        if (!isViewAttached)
            return
        view.hideProgress()
        setLoading(false)
        val list = model.attendanceData?.studentAttendances
        if (list != null) {
            // A full page of 30 rows keeps hasMore true and moves offset from 0 to 30, while 12
            // rows end paging. A null list leaves the paging state unchanged.
            if (list.size < 30) {
                setHasMore(false)
            } else {
                setHasMore(true)
                offset += 30
            }
        }
        // The reset flag is passed as showNext, so the view receives true for a fresh first page
        // and false for a following one.
        view.showAttendance(model.attendanceData, reset)
    }

    private fun onMonthAttendanceError(batchId: Int, e: Throwable) {
        if (!isViewAttached)
            return
        view.hideProgress()
        val bundle = Bundle().apply {
            putInt(PARAM_BATCH_ID, batchId)
        }
        // Only RetrofitExceptions reach handleError; other failures only hide the progress
        // indicator.
        if (e is RetrofitException) {
            handleError(e, bundle, API_ATTENDANCE_FOR_MONTH)
        }
    }

    private fun onFeedbackSuccess(model: BaseResponseModel) {
        if (!isViewAttached)
            return
        view.hideProgress()
        view.onFeedbackSubmitted()
    }

    private fun onFeedbackError(batchId: Int, attendance: StudentAttendance?, e: Throwable) {
        if (!isViewAttached)
            return
        view.hideProgress()
        // The view gets onFeedbackSubmitted on failure as well as on success, before the error is
        // handled.
        view.onFeedbackSubmitted()
        val bundle = Bundle().apply {
            putInt(PARAM_BATCH_ID, batchId)
            putParcelable(PARAM_STUDENT_ATTENDANCE, attendance)
        }
        if (e is RetrofitException) {
            handleError(e, bundle, API_STUDENT_FEEDBACK)
        }
    }

    companion object {
        const val API_ATTENDANCE_FOR_MONTH = "API_ATTENDANCE_FOR_MONTH"
        const val API_STUDENT_FEEDBACK = "API_STUDENT_FEEDBACK"
        const val PARAM_BATCH_ID = "PARAM_BATCH_ID"
        const val PARAM_STUDENT_ATTENDANCE = "PARAM_STUDENT_ATTENDANCE"
    }

    override fun openWebPage(bundle: Bundle?, tag: String?) {
        when (tag) {
            API_ATTENDANCE_FOR_MONTH -> {
                bundle?.let {
                    loadAttendance(it.getInt(PARAM_BATCH_ID), true)
                }
            }
            API_STUDENT_FEEDBACK -> {
                // Without a bundle, the retry sends batchId -1 and a null attendance.
                val batchId = bundle?.getInt(PARAM_BATCH_ID) ?: -1
                val attendance = bundle?.getParcelable<StudentAttendance>(PARAM_STUDENT_ATTENDANCE)
                updateRating(batchId, attendance)
            }
        }
    }

    fun setHasMore(hasMore: Boolean) { this.hasMore = hasMore }

    /**
     * Passes the date to DateUtils2.format with a pattern ending in a literal 'Z' and
     * DateUtils2.defaultTimeZone. Returns an empty string when format gives null.
     */
    override fun formatDate(date: String): String = DateUtils2
        .format(date, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", DateUtils2.defaultTimeZone) ?: ""


    override fun setStudent(student: StudentBaseModel) { this.student = student }

    // The student (not a parent, not the tutor) rates and gives feedback on a class
    override fun isFeedbackEnabled(): Boolean = !isBatchSelected() && !isPremiumUser()

    /**
     * Gson stores null attendance fields as JsonNull members, so batchId 5 with a null attendance
     * gives an object whose only non-null member is batchId 5.
     */
    fun buildFeedbackBody(batchId: Int, attendance: StudentAttendance?): JsonObject {
        return JsonObject().apply {
            addProperty("feedback", attendance?.feedback)
            addProperty("rating", attendance?.rating)
            addProperty("attendanceId", attendance?.attendanceId)
            addProperty("batchId", batchId)
        }
    }

    /**
     * Non-premium users with a student set send that student's id. Premium users, and anyone
     * before setStudent is called, send getLastOpenedTab instead.
     */
    fun getStudentId(): Int {
        if (!isPremiumUser())
            student?.let { return it.studentId }
        return dataManager.getLastOpenedTab()
    }

    override var selectedDate: Calendar?
        get() = calendar
        set(value) { calendar = value }
}
