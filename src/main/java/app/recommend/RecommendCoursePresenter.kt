/*
 * Sends a course recommendation to the server and reports the outcome to the view, if one is
 * attached. sendRecommendation builds a JSON body, runs the request on the io scheduler and
 * handles the result on the ui scheduler, keeping the subscription in the shared disposable
 * container. On success the view shows the server message and closes. A 406 shows the server's
 * error text. A retryable Retrofit failure packs the original arguments into a Bundle for
 * handleError, and openWebPage later unpacks that Bundle to resend the same request.
 */
package app.recommend

import android.os.Bundle
import app.network.api.ApiDelegate
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.videostore.recommendCourse.RecommendUser
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import com.google.gson.Gson
import io.reactivex.disposables.CompositeDisposable
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import scheduler.SchedulerProvider
import javax.inject.Inject

class RecommendCoursePresenter<V : RecommendCourseView> @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
): BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), RecommendCourseContract<V> {

    override fun sendRecommendation(
        courseId: Int,
        title: String,
        text: String,
        sendSms: Boolean,
        list: ArrayList<RecommendUser>?
    ) {
        // When list is null, run is skipped and a null body is passed to recommendCourse.
        compositeDisposable.add(dataManager.recommendCourse(dataManager.getBaseUrl(),
            list?.run { buildRequestBody(courseId, title, text, sendSms, this)}
        )
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(
                { onCourseRecommendSuccess(it)},
                { onCourseRecommendError(courseId, title, text, sendSms, list, it)}
            ))
    }

    private fun buildRequestBody(
        courseId: Int,
        title: String,
        text: String,
        sendSms: Boolean,
        list: ArrayList<RecommendUser>
    ): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.addProperty(KEY_COURSE_ID, courseId)
        jsonObject.addProperty(KEY_TITLE, title)
        jsonObject.addProperty(KEY_MESSAGE, text)
        // The SMS flag goes out as a number, 1 for true and 0 for false.
        jsonObject.addProperty(KEY_SEND_SMS, if(sendSms) 1 else 0)
        // Student IDs are only attached when courseId is not -1, which is the value openWebPage
        // uses when the Bundle has no course id. Entries whose id is null are dropped, so users
        // with ids 12, null and 30 give [12,30].
        if(courseId != -1) {
            val list = Gson().toJsonTree(list.mapNotNull { it.id?.toInt() },
                StudentIdListType().type).asJsonArray
            jsonObject.add(KEY_STUDENT_LIST, list)
        }
        return jsonObject
    }

    private fun onCourseRecommendSuccess(model: BaseResponseModel){
        // Results that arrive after the view has detached are ignored.
        if(!isViewAttached) return
        view.hideProgress()
        view.showToastMessage(model.message)
        view.finishWithResult()
    }

    private fun onCourseRecommendError(
        courseId: Int,
        title: String,
        text: String,
        sendSms: Boolean,
        list: ArrayList<RecommendUser>?,
        throwable: Throwable
    ){

        if(!isViewAttached) return
        view.hideProgress()
        // A failure that is not a RetrofitException leaves exception null, so neither branch runs
        // and only the progress indicator is hidden.
        val exception = throwable as? RetrofitException
        if(exception?.getCode() == 406){
            exception?.getErrorMessage()?.let {
                view.showErrorMessage(it)
            }
        } else if(exception?.isRetryable() == true){
            val bundle = Bundle().apply {
                putInt(PARAM_COURSE_ID, courseId)
                putString(PARAM_TITLE, title)
                putString(PARAM_TEXT, text)
                putBoolean(PARAM_SEND_SMS, sendSms)
                putParcelableArrayList(PARAM_LIST, list)
            }
            // openWebPage resends the request only for this tag.
            handleError(exception, bundle, API_REC_COURSE)
        }

    }

    override fun openWebPage(bundle: Bundle?, tag: String?) {
        when(tag){
            API_REC_COURSE -> {
                bundle?.let {
                    // Missing values fall back to -1 for the course id and empty strings for the
                    // texts; a -1 course id also leaves the student list out of the body.
                    sendRecommendation(
                        courseId = it.getInt(PARAM_COURSE_ID, -1),
                        title = it.getString(PARAM_TITLE, ""),
                        text = it.getString(PARAM_TEXT, ""),
                        sendSms = it.getBoolean(PARAM_SEND_SMS),
                        list = it.getParcelableArrayList(PARAM_LIST)
                    )
                }
            }
        }
    }

    companion object {
        private const val KEY_COURSE_ID = "courseId"
        private const val KEY_TITLE = "title"
        private const val KEY_MESSAGE = "message"
        private const val KEY_SEND_SMS = "sendSMS"
        private const val KEY_STUDENT_LIST = "studentIds"

        private const val PARAM_COURSE_ID = "PARAM_COURSE_ID"
        private const val PARAM_TITLE = "PARAM_TITLE"
        private const val PARAM_TEXT = "PARAM_TEXT"
        private const val PARAM_SEND_SMS = "PARAM_SEND_SMS"
        private const val PARAM_LIST = "PARAM_LIST"

        private const val API_REC_COURSE = "API_REC_COURSE"
    }

    /**
     * Gives Gson the element type for serialising the integer ID list.
     */
    class StudentIdListType: TypeToken<ArrayList<Int?>>()
}
