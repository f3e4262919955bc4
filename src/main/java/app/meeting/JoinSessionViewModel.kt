/*
 * Handles joining a live session. joinSession sends one of two server requests, chosen by
 * isHostMode, on the io scheduler and handles the result on the ui scheduler. A success goes to
 * joinResponseV3 on the host path or to joinResponse on the other path, and any failure goes to
 * the shared joinError. The request is built from the public fields when joinSession is called, so
 * callers set them first.
 */
package app.meeting

import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import config.AppConfig
import waveform.WaveformData
import app.network.api.ApiDelegate
import scheduler.SchedulerProvider
import app.session.SessionConfig
import app.session.request.DeviceDetails
import app.session.request.JoinSessionRequest
import app.ui.base.UserSessionView
import co.valmera.app.data.model.antmedia.ErrorResponses
import co.valmera.app.data.model.common.deeplink.ParamList
import co.valmera.app.data.model.hms.joinHMSSession.Data
import co.valmera.app.data.model.hms.responseModel.JoinHMSSessionResponseModel
import co.valmera.app.data.model.hms.v3.JoinHmsSessionResponseV3
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseController
import co.valmera.app.utils.AppConstants
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * Calls to UserSessionView are forwarded to base through Kotlin delegation.
 */
class JoinSessionViewModel @Inject constructor(
    val dataManager: ApiDelegate,
    val compositeDisposable: CompositeDisposable,
   val schedulerProvider: SchedulerProvider,
    private val base: BaseController
): ViewModel(),UserSessionView by base {

    lateinit var whoCalledMe : String
    fun resetFlag(value:Boolean?) {

    }

    var meetingToken: String? = null

    var displayName: String = ""
    var isAudioEnabled: Boolean = true
    var isChatEnabled: Boolean = true
    var isPollingEnabled: Boolean = true
    var isRecordingEnabled: Boolean = true
    var selectedRole: Int? = -1
    var participantCount= -1
    var isHostMode: Boolean = false
    var isAutoJoin: Boolean = false
    var joinCallback: WaveformData? = null
    var sessionId: Int = -1
    var sessionConfig: SessionConfig? = null
    var attempts : Int = 0

    //observe join response from repo
    private val joinResponseData = MutableLiveData<JoinHMSSessionResponseModel>()
    val joinResponse: LiveData<JoinHMSSessionResponseModel> get() = joinResponseData
    private val joinResponseV3Data = MutableLiveData<JoinHmsSessionResponseV3>()
    val joinResponseV3: LiveData<JoinHmsSessionResponseV3> get() = joinResponseV3Data
    private val errorResponse =  MutableLiveData<ErrorResponses>()
    val joinError: LiveData<ErrorResponses> get() = errorResponse

    fun postJoinV3Response(response: JoinHmsSessionResponseV3){
        joinResponseV3Data.postValue(response)
    }

    /**
     * If the throwable is not a RetrofitException, message is null, and toString() on null posts
     * the text "null". The error code is always 0.
     */
    fun postJoinV3Error(throwable: Throwable){
        val message = (throwable as? RetrofitException)?.getKotlinError()
        errorResponse.postValue(ErrorResponses(message.toString(), 0))
    }

    fun postJoinResponse(response: JoinHMSSessionResponseModel){
        joinResponseData.postValue(response)
    }

    /**
     * This is the same mapping as postJoinV3Error and posts to the same joinError stream, so
     * observers cannot tell which endpoint failed.
     */
    fun postJoinError(throwable: Throwable){
        val message = (throwable as? RetrofitException)?.getKotlinError()
        errorResponse.postValue(ErrorResponses(message.toString(), 0))
    }

    fun joinSession(paramList: ParamList?){
        // Host mode sends a typed JoinSessionRequest through joinHmsSession. Otherwise, the
        // JsonObject from buildJoinJson goes through joinHmsSessionV1.
        if (isHostMode) {
            // A null paramList gives entityName the text "null", because toString() is called on
            // the nullable result.
            val jsonRequest = JoinSessionRequest(
                entityName = paramList?.entityName.toString(),
                rejoin = paramList?.rejoin,
                participantCount = participantCount
            )
            val deviceDetails = DeviceDetails()
            // For example, brand "acme" and model "X1" give "acme_X1". deviceVersion is the API
            // level as text, for example "34".
            deviceDetails.deviceName = "${Build.BRAND}_${Build.MODEL}"
            deviceDetails.deviceType = "Mobile - Android"
            deviceDetails.deviceVersion = "${Build.VERSION.SDK_INT}";
            jsonRequest.deviceDetails= deviceDetails
            // The subscription is added to the shared compositeDisposable so it can be disposed
            // together with the others.
            compositeDisposable.add(
                dataManager.joinHmsSession(dataManager.getBaseUrl(),jsonRequest)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe(
                        { postJoinV3Response(it) },
                        { postJoinV3Error(it) }
                    ))
        }
        else {
            // In this branch orEmpty() turns a null base URL into an empty string. The host branch
            // passes getBaseUrl() unchanged.
            compositeDisposable.add(
                dataManager.joinHmsSessionV1(dataManager.getBaseUrl().orEmpty(),buildJoinJson())
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe(
                        { postJoinResponse(it) },
                        { postJoinError(it) }
                ))
        }
    }

    /**
     * Data is filled by position from view-model state and dataManager. For example, the default
     * participantCount of -1 is sent as "-1". The tutor flag is true only when emptyOrNot equals
     * the TUTOR constant's value.
     */
    fun buildJoinJson(): JsonObject {
        val data = Data(
            participantCount.toString(),
            displayName,
            dataManager.emptyOrNot == AppConstants.UserType.TUTOR.value,
            dataManager.getMaxRetries().toString(),
            dataManager.getLanguage().toString(),
            "",
            "android",
            AppConfig.getVersionCode().toInt()
        )
        // The Data object is serialized to a JSON string and parsed back, so the caller receives a
        // JsonObject tree.
        val json = JsonParser.parseString(Gson().toJson(data)).asJsonObject
        return json
    }
}
