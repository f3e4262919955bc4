/*
 * Runs the network calls behind the notification sheet and reports the results to its view. Each
 * request body is built from the caller's strings, sent on the io scheduler and answered on the ui
 * scheduler, where progress is hidden and the view is told of success or given a count. On
 * failure, the arguments are saved in a Bundle under an API tag and handed to handleError, and
 * openWebPage reads those same keys and tags back to rerun a create or edit. Every subscription is
 * added to the shared compositeDisposable.
 */
package app.injector.tutor

import android.os.Bundle
import app.network.api.ApiDelegate
import co.april2019.ls.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import scheduler.SchedulerProvider
import java.util.Calendar
import javax.inject.Inject

class SendNotificationPresenter<V : SendNotificationView>
@Inject constructor(dataManager: ApiDelegate, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable),
    SendNotificationMvpPresenter<V> {

    override fun createNotification(data: String?) {
        view.showProgress()
        // The body is parsed before the request is built, so malformed JSON throws from this
        // method itself rather than reaching the error callback below.
        compositeDisposable.add(dataManager.createNotification(dataManager.getBaseUrl(), toJsonObject(data))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(
                {
                    view.hideProgress()
                    view.showToastMessage(ValmeraApplication.context.getString(R.string.sent_successfully))
                    view.onSuccess()
                },
                { throwable ->
                    view.hideProgress()
                    // Keeps the original JSON text rather than the parsed object, so openWebPage
                    // can replay the same request using the key and tag set here.
                    val bundle = Bundle()
                    bundle.putString("PARAM_NOTIFICATION_DATA", data)
                    handleError(throwable as? RetrofitException, bundle, "API_CREATE_NOTIFICATION")
                }
            )
        )
    }

    override fun editNotification(data: String?, notificationId: String?) {
        view.showProgress()
        compositeDisposable.add(dataManager.updateNotification(dataManager.getBaseUrl(), notificationId, toJsonObject(data))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(
                {
                    view.hideProgress()
                    view.showToastMessage(ValmeraApplication.context.getString(R.string.sent_successfully))
                    view.onSuccess()
                },
                { throwable ->
                    view.hideProgress()
                    val bundle = Bundle()
                    bundle.putString("PARAM_NOTIFICATION_DATA", data)
                    bundle.putString("PARAM_NOTIFICATION_ID", notificationId)
                    handleError(throwable as? RetrofitException, bundle, "API_EDIT_NOTIFICATION")
                }
            )
        )
    }

    override fun fetchSmsCount(message: String?, type: String) {
        compositeDisposable.add(dataManager.countSmsLength(dataManager.getBaseUrl(), buildSmsCountBody(message, type))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(
                { smsCountModel ->
                    if (!isViewAttached) return@subscribe
                    view.hideProgress()
                    // A response without detail is skipped, so the view is not given a new count.
                    if (smsCountModel.smsCountDetailModel != null) {
                        view.showSmsCount(smsCountModel.smsCountDetailModel)
                    }
                },
                { throwable ->
                    if (!isViewAttached) return@subscribe
                    view.hideProgress()
                    val bundle = Bundle()
                    bundle.putString("param_message", message)
                    bundle.putString("param_message_type", type)
                    handleError(throwable as? RetrofitException, bundle, "API_SMS_COUNT")
                }
            )
        )
    }

    /**
     * Replays create or edit when apiName matches the tag their error handler stored, reading back
     * the saved Bundle values; any other name does nothing.
     */
    override fun openWebPage(bundle: Bundle?, apiName: String?) {
        if (apiName == "API_CREATE_NOTIFICATION") {
            createNotification(bundle?.getString("PARAM_NOTIFICATION_DATA"))
        } else if (apiName == "API_EDIT_NOTIFICATION") {
            editNotification(bundle?.getString("PARAM_NOTIFICATION_DATA"), bundle!!.getString("PARAM_NOTIFICATION_ID"))
        }
    }


    /**
     * Parses the JSON string into a JsonObject, or returns an empty JsonObject when there is none.
     */
    fun toJsonObject(data: String?): JsonObject {
        return if (data != null) {
            Gson().fromJson(data, JsonObject::class.java)
        } else {
            JsonObject()
        }
    }

    /**
     * Example: message "Hi" and type "sms" give {"message":"Hi","type":"SMS"}; a null or blank
     * message leaves out the message property and only the type is sent. uppercase() ignores the
     * device locale.
     */
    fun buildSmsCountBody(message: String?, type: String): JsonObject {
        val jsonObject = JsonObject()
        if (!message.isNullOrBlank()) {
            jsonObject.addProperty("message", message)
        }
        jsonObject.addProperty("type", type.uppercase())
        return jsonObject
    }

    override fun isPastDateTime(dateTimeCalendar: Calendar): Boolean {
        // Compares against the clock at the moment of the call; an instant equal to now is not
        // before it, so it does not count as past.
        return dateTimeCalendar.time.before(Calendar.getInstance().time)
    }
}
