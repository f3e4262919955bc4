/*
 * Drives the course overview screen with RxJava. It loads a course's detail or submits a purchase
 * on the io scheduler, then handles the result on the ui scheduler. Each subscription is added to
 * the shared CompositeDisposable. Each callback does nothing once the view is detached. On
 * failure, handleError receives a Bundle of the call's arguments and a key naming the call.
 * openWebPage uses the same key and Bundle to repeat that request.
 */
package videostore.courseoverview

import android.os.Bundle
import app.network.api.ApiDelegate
import scheduler.SchedulerProvider
import co.valmera.app.data.model.videostore.course.GetCourseDetailModel
import co.valmera.app.data.model.videostore.overview.SubscribeCartResponseModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class CourseOverviewPresenterImpl<V : CourseOverviewView> @Inject constructor(dataManager: ApiDelegate, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), CourseOverviewPresenter<V> {

    /**
     * showProgress runs first; every callback that gets past the attach check hides it again, on
     * success or error.
     */
    override fun getCourseDetail(courseId: Int) {
        view.showProgress()

        compositeDisposable.add(
                dataManager.getCourseDetail(dataManager.getBaseUrl(), courseId)
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .subscribe(::onCourseDetailSuccess, { onCourseDetailError(courseId, it) })
        )
    }

    override fun getCartCount(): Int = dataManager.getUserType()

    override fun purchaseCourse(courseId: Int, razorpayTransactionId: String, totalAmount: Long) {
        view.showProgress()

        compositeDisposable.add(
                dataManager.subscribeCart(dataManager.getBaseUrl(), buildPurchaseParams(courseId, razorpayTransactionId, totalAmount))
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .subscribe(::onPurchaseSuccess, { onPurchaseError(courseId, razorpayTransactionId, totalAmount, it) })
        )
    }

    // Repeats the failed request named by failureApi with the parameters saved in the bundle
    override fun openWebPage(bundle: Bundle?, failureApi: String?) {
        // A null or unknown failureApi matches no branch and does nothing. The !! calls expect the
        // Bundle built by the error callbacks.
        when (failureApi) {
            API_GET_COURSE_DETAIL -> getCourseDetail(bundle!!.getInt(PARAM_COURSE_ID))
            // The retry sends the saved transaction id and amount again, so the same payment is
            // resubmitted.
            API_PURCHASE_COURSE -> purchaseCourse(bundle!!.getInt(PARAM_COURSE_ID), bundle.getString(PARAM_TRANSACTION_ID)!!, bundle.getLong(PARAM_AMOUNT))
        }
    }

    companion object {
        const val API_GET_COURSE_DETAIL = "API_GET_COURSE_DETAIL"
        const val API_PURCHASE_COURSE = "API_PURCHASE_COURSE"
        const val PARAM_COURSE_ID = "PARAM_COURSE_ID"
        const val PARAM_TRANSACTION_ID = "PARAM_TRANSACTION_ID"
        const val PARAM_AMOUNT = "PARAM_AMOUNT"
    }

    /**
     * For example, courseId 12, id "tx1" and amount 500 give
     * {"courseId":12,"paymentTransactionId":"tx1","totalAmount":500}. A null id is stored as a
     * JSON null element.
     */
    fun buildPurchaseParams(courseId: Int, paymentTransactionid: String?, totalAmount: Long): JsonObject = JsonObject().apply {
        addProperty("courseId", courseId)
        addProperty("paymentTransactionId", paymentTransactionid)
        addProperty("totalAmount", totalAmount)
    }

    private fun onCourseDetailSuccess(response: GetCourseDetailModel) {
        if (!isViewAttached) return

        view.hideProgress()
        // The !! expects every response to carry courseData.
        view.showCourseDetail(response.courseData!!.courseDetailModel)
    }

    private fun onCourseDetailError(courseId: Int, throwable: Throwable) {
        if (!isViewAttached) return

        view.hideProgress()
        val retrofitException = throwable as? RetrofitException
        // A 406 shows the server's message and skips handleError, so no retry is offered. Any
        // other error goes to handleError, including a non-Retrofit throwable, which the cast
        // turns into null.
        if (retrofitException?.code == 406) {
            view.showError(retrofitException.errorMessage)
            return
        }

        handleError(retrofitException, Bundle().apply {
            putInt(PARAM_COURSE_ID, courseId)
        }, API_GET_COURSE_DETAIL)
    }

    private fun onPurchaseSuccess(response: SubscribeCartResponseModel) {
        if (!isViewAttached) return

        view.hideProgress()
        view.showPurchaseSuccess()
    }

    private fun onPurchaseError(courseId: Int, razorpayTransactionId: String, totalAmount: Long, throwable: Throwable) {
        if (!isViewAttached) return

        view.hideProgress()
        // Stores all three purchase arguments so that openWebPage can rebuild the identical
        // request.
        handleError(throwable as? RetrofitException, Bundle().apply {
            putInt(PARAM_COURSE_ID, courseId)
            putString(PARAM_TRANSACTION_ID, razorpayTransactionId)
            putLong(PARAM_AMOUNT, totalAmount)
        }, API_PURCHASE_COURSE)
    }
}
