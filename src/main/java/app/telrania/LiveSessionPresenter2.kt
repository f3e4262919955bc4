/*
 * Turns live-session requests from the view into calls on dataManager. Each call runs on the io
 * scheduler and delivers on the ui scheduler, and each callback hands its result or error message
 * to mvpView. Every subscription is added to compositeDisposable. Two fields are shared state:
 * liveClassType, which setDuration or setTitle must set before setSessionType, setSelectedCourse
 * or createSession read it, and offset, which pages through assignees across setBatchIds calls.
 * Create and update requests are built either as a JsonObject or as a CreateSessionRequest,
 * depending on the branch taken.
 */
package app.telrania

import android.annotation.SuppressLint
import android.os.Build

import co.valmera.app.data.model.antmedia.CreateSessionErrorResponseModel
import co.valmera.app.data.model.antmedia.createSessionRM.CreateOVLiveSessionResponseModel
import co.valmera.app.data.model.antmedia.getExistingSession.GetExistingSessionResponseModel
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.common.deeplink.ParamList
import co.valmera.app.data.model.liveClasses.AssigneeData
import co.valmera.app.data.model.liveClasses.CreateLiveSessionResponseModel
import co.valmera.app.data.model.liveClasses.GetLiveSessionDetailsResponse
import co.valmera.app.data.model.liveClasses.GetLiveSessionV3Response
import co.valmera.app.data.model.liveClasses.LiveAssigneeResponseModel
import co.valmera.app.data.model.liveClasses.LiveDataResponseModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.AppConstants

import extensions.isNotEmpty

import app.network.api.ApiDelegate

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

import javax.inject.Inject

import io.reactivex.functions.Consumer

import com.google.gson.JsonObject

import app.session.request.CreateSessionRequest
import app.session.request.DeleteSessionsRequest
import app.session.request.DeviceDetails

import scheduler.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import com.google.gson.JsonArray
import io.reactivex.Observable

/**
 * Presenter for a view of type V that implements LiveSessionPresenter. The dataManager,
 * schedulerProvider and compositeDisposable passed in go to BasePresenter, and the class then uses
 * them as inherited members together with mvpView and isViewAttached.
 */
class LiveSessionPresenter2<V : LiveSessionView> @Inject internal constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), LiveSessionPresenter<V> {

    /**
     * Start index of the next assignee page. It begins at 0 and moves forward by pageSize only
     * after a full page comes back, so each setBatchIds call asks for the page after the last full
     * one.
     */
    private var offset = 0

    /**
     * Stays -1 until setDuration or setTitle sets it. Comparing it with
     * AppConstants.LiveClassType.AGORA.liveClassType decides which endpoints get called, and on
     * the other branches it is also sent to the server as "isAgora".
     */
    private var liveClassType = -1

    /**
     * Sent as the page size of the assignee request. A reply shorter than this marks the last
     * page.
     */
    private val pageSize = 20

    /**
     * Loads one page of live assignees for the given course ids and passes the list to
     * mvpView.showAssignees. Paging state lives in offset, so repeated calls continue where the
     * last full page ended.
     */
    override fun setBatchIds(courseIds: ArrayList<Int>) {

        // ArrayList.toString gives "[4, 9]", and removing the spaces sends "[4,9]" as the ids
        // parameter.
        compositeDisposable.add(
            dataManager.getLiveAssignees(dataManager.getBaseUrl(), courseIds.toString().replace(" ", ""), pageSize, offset)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(object : Consumer<LiveAssigneeResponseModel> {
                    override fun accept(responseModel: LiveAssigneeResponseModel) {
                        // The reply can arrive after the view has detached. Returning here keeps
                        // the callback away from mvpView in that case, and every callback in this
                        // class starts with the same guard.
                        if (!isViewAttached())
                            return
                        mvpView.hideProgress()
                        if (responseModel.data?.assigneeDataList != null) {
                            // With pageSize 20, a reply of 12 items is treated as the last page
                            // and offset stays where it is. A reply of 20 items moves offset from
                            // 0 to 20, so the next call asks for items 20 onward. A null list
                            // leaves offset unchanged.
                            if (responseModel.data?.assigneeDataList?.size!! < pageSize) {
                                setHasMore(false)
                            } else {
                                setHasMore(true)
                                offset += pageSize
                            }
                        }
                        // This runs even when the list is null, so the view receives null rather
                        // than an empty list.
                        mvpView.showAssignees(responseModel?.data?.assigneeDataList)
                    }
                }, object : Consumer<Throwable> {
                    override fun accept(throwable: Throwable) {
                        if (!isViewAttached())
                            return
                        mvpView.hideProgress()
                        // Only a RetrofitException produces a toast, and only when errorMessage()
                        // is non-null. Any other throwable just dismisses the progress indicator.
                        // Most error callbacks below follow this same pattern.
                        if (throwable is RetrofitException) {
                            val errorBody = (throwable as RetrofitException).errorMessage()
                            errorBody?.let { mvpView.showToastMessage(errorBody) }

                        }
                    }
                })
        )
    }

    /**
     * Deletes the live session with the given sessionId and calls mvpView.onRequestStarted when
     * the server replies with success. The endpoint depends on liveClassType, so setDuration or
     * setTitle should run first.
     */
    override fun setSessionType(sessionId: Int) {
        mvpView.showProgress()
        // On the AGORA type only the id is sent. On any other type, including the initial -1,
        // deleteLiveSession also gets a JSON query from buildAgoraQuery. For example,
        // liveClassType 3 sends {"isAgora":3}.
        val observable: Observable<BaseResponseModel> = if (liveClassType == AppConstants.LiveClassType.AGORA.liveClassType) {
            dataManager.deleteLiveSessionCreate(dataManager.getBaseUrl(), sessionId)
        } else {
            dataManager.deleteLiveSession(dataManager.getBaseUrl(), sessionId, buildAgoraQuery(liveClassType))
        }
        compositeDisposable.add(
            observable
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(object : Consumer<BaseResponseModel> {
                    override fun accept(responseModel: BaseResponseModel) {
                        if (!isViewAttached())
                            return
                        mvpView.hideProgress()
                        mvpView.onRequestStarted()
                    }
                }, object : Consumer<Throwable> {
                    override fun accept(throwable: Throwable) {
                        if (!isViewAttached())
                            return
                        mvpView.hideProgress()
                        if (throwable is RetrofitException) {
                            val errorBody = (throwable as RetrofitException).errorMessage()
                            errorBody?.let { mvpView.showToastMessage(errorBody) }

                        }
                    }
                }))
    }

    /**
     * Returns the type last stored by setDuration or setTitle, or -1 if neither has run.
     */
    override fun getSessionType(): Int {
        return liveClassType
    }

    /**
     * Stores the type that later branches compare with the AGORA value. Calls made before this one
     * see -1.
     */
    override fun setDuration(type: Int) {
        liveClassType = type
    }

    /**
     * Deletes the meeting named by the deep link's entityName and sessionId. On success it calls
     * mvpView.onRequestStarted, the same callback setSessionType uses.
     */
    override fun setDeepLinkParams(deepLinkList: ParamList) {

        compositeDisposable.add(
            dataManager.deleteMeeting(dataManager.getBaseUrl(),
                DeleteSessionsRequest(deepLinkList.entityName, deepLinkList.sessionId))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(object : Consumer<BaseResponseModel> {
                    override fun accept(responseModel: BaseResponseModel) {
                        if (!isViewAttached())
                            return
                        mvpView.hideProgress()
                        mvpView.onRequestStarted()
                    }
                }, object : Consumer<Throwable> {
                    override fun accept(throwable: Throwable) {
                        if (!isViewAttached())
                            return
                        mvpView.hideProgress()
                        if (throwable is RetrofitException) {
                            val errorBody = (throwable as RetrofitException).errorMessage()
                            errorBody?.let { mvpView.showToastMessage(errorBody) }

                        }
                    }
                }))
    }


    /**
     * Fetches session data for the given id through one of two endpoints. For the AGORA type,
     * getLiveSessionClasses reports through onSessionResponse. For any other type,
     * getExistingSession, which also receives liveClassType, reports through onExistingSession.
     */
    override fun setSelectedCourse(id: Int) {

        mvpView.showProgress()
        if (liveClassType == AppConstants.LiveClassType.AGORA.liveClassType)
            compositeDisposable.add(
                dataManager.getLiveSessionClasses(dataManager.getBaseUrl(), id)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe(object : Consumer<GetLiveSessionDetailsResponse> {
                        @Throws(ParseException::class)
                        override fun accept(responseModel: GetLiveSessionDetailsResponse) {
                            if (!isViewAttached())
                                return
                            mvpView.hideProgress()
                            // When data is null, the progress indicator is hidden but no view
                            // callback fires, so the view gets no result.
                            responseModel.data?.let { mvpView.onSessionResponse(it) }
                        }
                    }, object : Consumer<Throwable> {
                        override fun accept(throwable: Throwable) {
                            if (!isViewAttached())
                                return
                            mvpView.hideProgress()
                            if (throwable is RetrofitException) {
                                val errorBody = (throwable as RetrofitException).errorMessage()
                                errorBody?.let { mvpView.showToastMessage(errorBody) }

                            }
                        }
                    }))
        else compositeDisposable.add(
            dataManager.getExistingSession(dataManager.getBaseUrl(), id, liveClassType)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(object : Consumer<GetExistingSessionResponseModel> {
                    override fun accept(responseModel: GetExistingSessionResponseModel) {
                        if (!isViewAttached())
                            return
                        mvpView.hideProgress()
                        // existingData goes to the view unchecked, so the view must handle
                        // whatever the server returned, null included.
                        mvpView.onExistingSession(responseModel.existingData)
                    }
                }, object : Consumer<Throwable> {
                    override fun accept(throwable: Throwable) {
                        if (!isViewAttached())
                            return
                        mvpView.hideProgress()
                        if (throwable is RetrofitException) {
                            val errorBody = (throwable as RetrofitException).errorMessage()
                            errorBody?.let { mvpView.showToastMessage(errorBody) }

                        }
                    }
                }))
    }

    /**
     * Asks the server to force-end the current meeting, using only the base URL. On success it
     * tells the view through onNoSession that no session is active.
     */
    override fun submitSession() {
        mvpView.showProgress()
        compositeDisposable.add(
            dataManager.forceEndMeeting(dataManager.getBaseUrl())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(object : Consumer<BaseResponseModel> {
                    override fun accept(responseModel: BaseResponseModel) {
                        if (!isViewAttached())
                            return
                        mvpView.hideProgress()
                        mvpView.onNoSession()
                    }
                }, object : Consumer<Throwable> {
                    override fun accept(throwable: Throwable) {
                        if (!isViewAttached())
                            return
                        mvpView.hideProgress()
                        if (throwable is RetrofitException) {
                            val errorBody = (throwable as RetrofitException).errorMessage()
                            errorBody?.let { mvpView.showToastMessage(errorBody) }

                        }
                    }
                }))
    }

    /**
     * Creates or updates a live session from a JsonObject built by buildSessionParams.
     * liveClassType and isEditting pick one of four endpoints: createLiveClass or
     * startLiveClassUpdate for AGORA, and createOvLiveSession or updateLiveSchedule for every
     * other type.
     */
    override fun createSession(
        entityIds: IntArray?,
        entityId: Int,
        entityType: Int,
        title: String,
        scheduleTime: Long?,
        isScheduled: Int,
        canAttendFromWeb: Int,
        isEditting: Boolean,
        liveSessionId: Int,
        sendSms: Boolean,
        showRecordingOnWeb: Boolean,
        assigneeData: AssigneeData?,
        parentFolderId: Int?
    ) {

        mvpView.showProgress()
        // The branch follows liveClassType as set earlier, not anything passed in. The AGORA
        // branch ends in onLiveSessionCreated with the whole response, and the other branch ends
        // in onSessionCreated with only createData.
        if (liveClassType == AppConstants.LiveClassType.AGORA.liveClassType) {
            // A new session passes -1 as liveSessionId so buildSessionParams leaves that key out.
            // An edit passes the real liveSessionId so the server knows which session to update.
            if (!isEditting)
            compositeDisposable.add(
                dataManager.createLiveClass(
                    dataManager.getBaseUrl(), buildSessionParams(entityIds, entityId,
                        entityType, title, scheduleTime, isScheduled,
                        canAttendFromWeb, -1, sendSms, showRecordingOnWeb, assigneeData,
                        parentFolderId)
                )
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe(object : Consumer<CreateLiveSessionResponseModel> {
                        override fun accept(responseModel: CreateLiveSessionResponseModel) {
                            if (!isViewAttached())
                                return
                            mvpView.hideProgress()
                            // Create and update share this callback, so the view cannot tell from
                            // the call alone which request succeeded.
                            mvpView.onLiveSessionCreated(responseModel)
                        }
                    }, object : Consumer<Throwable> {
                        override fun accept(throwable: Throwable) {
                            if (!isViewAttached())
                                return
                            mvpView.hideProgress()
                            if (throwable is RetrofitException) {
                                val errorBody = (throwable as RetrofitException).errorMessage()
                                errorBody?.let { mvpView.showToastMessage(errorBody) }

                            }
                        }
                    })
            )
            else compositeDisposable.add(
                dataManager.startLiveClassUpdate(
                    dataManager.getBaseUrl(), buildSessionParams(entityIds, entityId,
                        entityType, title, scheduleTime, isScheduled, canAttendFromWeb,
                        liveSessionId, sendSms, showRecordingOnWeb, assigneeData, parentFolderId)
                )
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe(object : Consumer<CreateLiveSessionResponseModel> {
                        override fun accept(responseModel: CreateLiveSessionResponseModel) {
                            if (!isViewAttached())
                                return
                            mvpView.hideProgress()
                            mvpView.onLiveSessionCreated(responseModel)
                        }
                    }, object : Consumer<Throwable> {
                        override fun accept(throwable: Throwable) {
                            if (!isViewAttached())
                                return
                            mvpView.hideProgress()
                            if (throwable is RetrofitException) {
                                val errorBody = (throwable as RetrofitException).errorMessage()
                                errorBody?.let { mvpView.showToastMessage(errorBody) }

                            }
                        }
                    }))
        } else {
            // Same create-or-edit choice as above, with the same -1 rule for liveSessionId.
            // Because liveClassType is not the AGORA value here, the body built for this branch
            // also carries "isAgora".
            if (!isEditting)
                compositeDisposable.add(
                    dataManager.createOvLiveSession(dataManager.getBaseUrl(),
                        buildSessionParams(entityIds, entityId,
                            entityType, title, scheduleTime, isScheduled, canAttendFromWeb, -1,
                            sendSms, showRecordingOnWeb, assigneeData, parentFolderId))
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .subscribe(object : Consumer<CreateOVLiveSessionResponseModel> {
                            override fun accept(responseModel: CreateOVLiveSessionResponseModel) {
                                if (!isViewAttached())
                                    return
                                mvpView.hideProgress()
                                // Only createData reaches the view, not the whole response model.
                                mvpView.onSessionCreated(responseModel.createData)
                            }
                        }, object : Consumer<Throwable> {
                            override fun accept(throwable: Throwable) {
                                if (!isViewAttached())
                                    return
                                mvpView.hideProgress()
                                if (throwable is RetrofitException) {
                                    val errorBody = (throwable as RetrofitException).errorMessage()
                                    errorBody?.let { mvpView.showToastMessage(errorBody) }

                                }
                            }
                        }))
            else compositeDisposable.add(
                dataManager.updateLiveSchedule(dataManager.getBaseUrl(),
                    buildSessionParams(entityIds, entityId, entityType,
                        title, scheduleTime, isScheduled, canAttendFromWeb, liveSessionId,
                        sendSms, showRecordingOnWeb, assigneeData, parentFolderId))
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe(object : Consumer<CreateOVLiveSessionResponseModel> {
                        override fun accept(responseModel: CreateOVLiveSessionResponseModel) {
                            if (!isViewAttached())
                                return
                            mvpView.hideProgress()
                            mvpView.onSessionCreated(responseModel.createData)
                        }
                    }, object : Consumer<Throwable> {
                        override fun accept(throwable: Throwable) {
                            if (!isViewAttached())
                                return
                            mvpView.hideProgress()
                            if (throwable is RetrofitException) {
                                val errorBody = (throwable as RetrofitException).errorMessage()
                                errorBody?.let { mvpView.showToastMessage(errorBody) }

                            }
                        }
                    }))
        }
    }

    fun setHasMore(b: Boolean) {}


    /**
     * Loads live data for the given entity type, entity id and session id, then shows it through
     * mvpView.showLiveData. Any of the three ids may be null and is passed to dataManager as
     * given.
     */
    override fun scheduleSession(entityType: String, entityId: Int?, sessionId: Int?) {
        mvpView.showProgress()
        compositeDisposable.add(
            dataManager.getLiveDataSession(dataManager.getBaseUrl(), entityId, entityType, sessionId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(object : Consumer<LiveDataResponseModel> {
                    override fun accept(responseModel: LiveDataResponseModel) {
                        if (!isViewAttached())
                            return
                        mvpView.hideProgress()
                        mvpView.showLiveData(responseModel)
                    }
                }, object : Consumer<Throwable> {
                    override fun accept(throwable: Throwable) {
                        if (!isViewAttached())
                            return
                        mvpView.hideProgress()
                        if (throwable is RetrofitException) {
                        }
                    }
                }))
    }

    /**
     * Creates or updates a recurring session from a typed CreateSessionRequest. Unlike
     * createSession, the branch here follows paramList.stackType rather than liveClassType, and
     * this method does not call showProgress before the request.
     */
    override fun createRecurringSession(
        entityId: Int,
        entityType: Int,
        title: String,
        scheduleTime: Long?,
        isScheduled: Int,
        canAttendFromWeb: Int,
        isEditting: Boolean,
        liveSessionId: Int,
        sendSms: Boolean,
        showRecordingOnWeb: Boolean,
        paramList: ParamList
    ) {
        // Only the exact string "agora" takes this branch, which uses buildSessionRequest. Any
        // other stackType uses buildSessionRequestV2, which can format the schedule time in GMT
        // and falls back to entityName when the title is null.
        if (paramList.stackType == "agora") {
            if (!isEditting)
            // isEditting only switches between createLiveSession and updateLiveSession. In both
            // cases the request body comes from the same builder.
            compositeDisposable.add(
                dataManager.createLiveSession(
                    dataManager.getBaseUrl(), buildSessionRequest(
                        entityId,
                        entityType, title, scheduleTime, isScheduled, canAttendFromWeb, -1,
                        sendSms, showRecordingOnWeb, paramList
                    )
                )
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe(object : Consumer<CreateLiveSessionResponseModel> {
                        override fun accept(responseModel: CreateLiveSessionResponseModel) {
                            if (!isViewAttached())
                                return
                            mvpView.hideProgress()
                            mvpView.onLiveSessionCreated(responseModel)
                        }
                    }, object : Consumer<Throwable> {
                        override fun accept(throwable: Throwable) {
                            if (!isViewAttached())
                                return
                            mvpView.hideProgress()
                            if (throwable is RetrofitException) {
                                val errorBody = (throwable as RetrofitException).errorMessage()
                                errorBody?.let { mvpView.showToastMessage(errorBody) }

                            }
                        }
                    })
            )
            else compositeDisposable.add(
                dataManager.updateLiveSession(
                    dataManager.getBaseUrl(),
                    buildSessionRequest(
                        entityId, entityType, title, scheduleTime, isScheduled, canAttendFromWeb,
                        -1, sendSms, showRecordingOnWeb, paramList
                    )
                )
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe(object : Consumer<CreateLiveSessionResponseModel> {
                        override fun accept(responseModel: CreateLiveSessionResponseModel) {
                            if (!isViewAttached())
                                return
                            mvpView.hideProgress()
                            mvpView.onLiveSessionCreated(responseModel)
                        }
                    }, object : Consumer<Throwable> {
                        override fun accept(throwable: Throwable) {
                            if (!isViewAttached())
                                return
                            mvpView.hideProgress()
                            if (throwable is RetrofitException) {
                                val errorBody = (throwable as RetrofitException).errorMessage()
                                errorBody?.let { mvpView.showToastMessage(errorBody) }

                            }
                        }
                    })
            )
        } else {
            // New non-agora sessions get the richer error handling below. Edits on this branch use
            // the plain toast handling.
            if (!isEditting)
                compositeDisposable.add(
                    dataManager.createLiveSession(
                        dataManager.getBaseUrl(), buildSessionRequestV2(
                            entityId, title, scheduleTime, isScheduled, canAttendFromWeb,
                            sendSms, showRecordingOnWeb, paramList)
                    )
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .subscribe(object : Consumer<CreateLiveSessionResponseModel> {
                            override fun accept(responseModel: CreateLiveSessionResponseModel) {
                                if (!isViewAttached())
                                    return
                                mvpView.hideProgress()
                                mvpView.onLiveSessionCreated(responseModel)
                            }
                        }, object : Consumer<Throwable> {
                            override fun accept(throwable: Throwable) {
                                if (!isViewAttached())
                                    return
                                mvpView.hideProgress()
                                if (throwable is RetrofitException) {
                                    // A non-empty error body may carry popup details for the view
                                    val res = throwable.errorBody.toString()
                                    if (res.isNotEmpty()){
                                        // A body that is not valid JSON makes Gson throw
                                        // JsonSyntaxException. That is caught and turned into
                                        // null, so the code falls back to the plain toast.
                                        val errorModel = try {
                                            Gson().fromJson(
                                                throwable.errorBody.toString(),
                                                CreateSessionErrorResponseModel::class.java)
                                        } catch (e: JsonSyntaxException) {
                                            null
                                        }
                                        if (errorModel?.data != null) {
                                            // If the parsed data has showPopup set, the whole data
                                            // object goes to showCreateError. Otherwise, or when
                                            // data is missing, the user sees errorMessage() as a
                                            // toast.
                                            if (errorModel.data.showPopup) {
                                                mvpView.showCreateError(errorModel.data)
                                            } else {
                                                mvpView.showToastMessage(throwable.errorMessage())
                                            }
                                        }else{
                                            mvpView.showToastMessage(throwable.errorMessage())
                                        }
                                    }else{
                                        // An empty body carries nothing to parse, so the message
                                        // from errorMessage() is shown only when it is non-null.
                                        val errorBody = (throwable as RetrofitException).errorMessage()
                                        errorBody?.let { mvpView.showToastMessage(errorBody) }
                                    }
                                }
                            }
                        })
                )
            else compositeDisposable.add(
                dataManager.updateLiveSession(
                    dataManager.getBaseUrl(), buildSessionRequestV2(
                        entityId, title, scheduleTime, isScheduled, canAttendFromWeb,
                        sendSms, showRecordingOnWeb, paramList
                    )
                )
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe(object : Consumer<CreateLiveSessionResponseModel> {
                        override fun accept(responseModel: CreateLiveSessionResponseModel) {
                            if (!isViewAttached())
                                return
                            mvpView.hideProgress()
                            mvpView.onLiveSessionCreated(responseModel)
                        }
                    }, object : Consumer<Throwable> {
                        override fun accept(throwable: Throwable) {
                            if (!isViewAttached())
                                return
                            mvpView.hideProgress()
                            if (throwable is RetrofitException) {
                                val errorBody = (throwable as RetrofitException).errorMessage()
                                errorBody?.let { mvpView.showToastMessage(errorBody) }

                            }
                        }
                    })
            )
        }
    }

    /**
     * Loads session details from the V3 endpoint and passes non-null data to
     * mvpView.onSessionResponse, the same callback the AGORA branch of setSelectedCourse uses.
     * Null data leaves the view with no callback.
     */
    override fun updateSession(entityType: String, entityId: Int?, sessionId: Int?) {
        mvpView.showProgress()
        compositeDisposable.add(
            dataManager.getLiveSessionV3(dataManager.getBaseUrl(), entityId, entityType, sessionId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(object : Consumer<GetLiveSessionV3Response> {
                    @Throws(ParseException::class)
                    override fun accept(responseModel: GetLiveSessionV3Response) {
                        if (!isViewAttached())
                            return
                        mvpView.hideProgress()
                        responseModel.data?.let { mvpView.onSessionResponse(it) }
                    }
                }, object : Consumer<Throwable> {
                    override fun accept(throwable: Throwable) {
                        if (!isViewAttached())
                            return
                        mvpView.hideProgress()
                        if (throwable is RetrofitException) {
                            val errorBody = throwable.errorMessage()
                            errorBody?.let { mvpView.showToastMessage(errorBody) }
                        }
                    }
                }))
    }

    /**
     * Sets liveClassType to 1 only for the exact string "agora". Any other value leaves the
     * current type unchanged, whether that is -1 or a type set earlier by setDuration.
     */
    override fun setTitle(stackType: String) {
        if (stackType == "agora") liveClassType = 1
    }

    /**
     * Loads live classes and shows them through showLiveData. Note the argument order: duration
     * goes to getLiveClassesBefore before type, which is the reverse of this method's parameters.
     */
    override fun setTime(type: Int, duration: Int) {
        mvpView.showProgress()
        compositeDisposable.add(dataManager.getLiveClassesBefore(
            dataManager.getBaseUrl(), duration, type)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(object : Consumer<LiveDataResponseModel> {
                override fun accept(responseModel: LiveDataResponseModel) {
                    if (!isViewAttached())
                        return
                    mvpView.hideProgress()
                    mvpView.showLiveData(responseModel)
                }
            }, object : Consumer<Throwable> {
                override fun accept(throwable: Throwable) {
                    if (!isViewAttached())
                        return
                    mvpView.hideProgress()
                    if (throwable is RetrofitException) {
                    }
                }
            }))
    }


    /**
     * Wraps the value in a one-key JSON object, {"isAgora": value}, used as the query for
     * deleteLiveSession.
     */
    private fun buildAgoraQuery(isAgora: Int?): JsonObject {
        val request = JsonObject()
        request.addProperty("isAgora", isAgora)
        return request
    }

    /**
     * Builds the JSON body for createSession's four endpoints. Keys are added only when they
     * apply, so the server never receives sentinel values such as -1.
     */
    private fun buildSessionParams(
        entityIds: IntArray?, entityId: Int,
        entityType: Int, title: String, scheduleTime: Long?, isScheduled: Int,
        canAttendFromWeb: Int, liveSessionId: Int, sendSms: Boolean,
        showRecordingOnWeb: Boolean, assigneeData: AssigneeData?, parentFolderId: Int?
    ): JsonObject {
        val request = JsonObject()

        // -1 means "new session", so the key is left out. Any other value, 0 included, is sent.
        if (liveSessionId!=-1)
            request.addProperty("liveSessionId", liveSessionId)
        // Boolean flags go to the server as 1 or 0, not true or false.
        request.addProperty("sendSms", if (sendSms) 1 else 0)
        request.addProperty("showVideoOnWeb", if (showRecordingOnWeb) 1 else 0)

        // With the multiple-course type and ids [3, 7], the body gets "entityId":[3,7]. If
        // entityIds is null, even that type falls back to the single value, for example
        // "entityId":12.
        if (entityType == AppConstants.CourseType.MULTIPLE_COURSE.value && entityIds != null) {
            val jsonArray = JsonArray()
            for (entity in entityIds)
                jsonArray.add(entity)
            request.add("entityId", jsonArray)
        } else
            request.addProperty("entityId", entityId)
        request.addProperty("type", entityType)
        request.addProperty("title", title)
        // scheduleTime is sent only for scheduled sessions, when isScheduled is exactly 1.
        // "isSchedule" itself is always sent.
        if (isScheduled == 1) {
            request.addProperty("scheduleTime", scheduleTime)
        }
        request.addProperty("isSchedule", isScheduled)
        request.addProperty("isWeb", canAttendFromWeb)
        // Here liveClassType is read directly, so the body carries "isAgora" only on the branches
        // other than AGORA, including when the type is still -1.
        if (liveClassType != AppConstants.LiveClassType.AGORA.liveClassType) request.addProperty(
            "isAgora", liveClassType
        )
        // A null assigneeData leaves out all three assignee keys together.
        assigneeData?.let {
            request.addProperty("assigneeUserId", it.userId)
            request.addProperty("assigneeTutorId", it.tutorId)
            request.addProperty("assigneeName", it.assigneeName)
        }
        // There are three cases. null sends "parentFolderId":null, -1 leaves the key out, and any
        // other value is sent as is.
        if (parentFolderId == null) {
            // The cast to Int? picks the Number overload of addProperty, and Gson stores a null
            // Number as JSON null.
            request.addProperty("parentFolderId", parentFolderId as Int?)
        } else if (parentFolderId != -1) {
            request.addProperty("parentFolderId", parentFolderId)
        }

        return request
    }

    /**
     * Builds the typed request for the "agora" branch of createRecurringSession. Most fields are
     * copied from paramList, and the device details describe the phone making the call. The lint
     * suppression covers the SimpleDateFormat below, which is created without a locale.
     */
    @SuppressLint("SimpleDateFormat")
    private fun buildSessionRequest(
        id: Int, type: Int, title: String,
        scheduleTime: Long?, isScheduled: Int, canAttendFromWeb: Int, liveSessionId: Int,
        sendSms: Boolean, showRecordingOnWeb: Boolean, paramList: ParamList
    ): CreateSessionRequest {
        val request = CreateSessionRequest(entityIds = ArrayList())
        val entities=ArrayList<String>()
        request.batchCode=paramList.batchCode
        // Only 1 maps to true. 0, or any other value, becomes false.
        request.canAttendFromWeb=canAttendFromWeb == 1
        val deviceDetails=DeviceDetails()
        // Joins the brand and model with an underscore, giving BRAND_MODEL. The version is the SDK
        // level as text, for example "33".
        deviceDetails.deviceName="${Build.BRAND}_${Build.MODEL}"
        deviceDetails.deviceType="Mobile - Android"
        deviceDetails.deviceVersion=""+Build.VERSION.SDK_INT
        request.deviceDetails=deviceDetails
        // An id of -1 means "use the deep link's list". Any other id becomes the only entity, so
        // id 12 gives ["12"].
        if (id != -1) {
            entities.add("$id")
        } else {
            // map is used only for its side effect of adding each string. A null list leaves
            // entityIds empty.
            paramList.entityIds?.map { entities.add(it) }
        }
        request.entityIds.addAll(entities)
        request.sessionId=paramList.sessionId
        request.entityName=paramList.entityName
        request.entityType=paramList.entityType
        request.isScheduled= isScheduled == 1
        request.isTrial=paramList.isTrialClass
        // When isScheduled is 1, scheduleTime must be non-null, because the !! below throws
        // NullPointerException on null.
        if (isScheduled==1){
            // Z is a quoted literal, not a zone offset. No time zone is set here, so the device
            // default applies. In a UTC default, 0 ms formats as 1970-01-01T00:00:00Z.
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
            val date = Date(scheduleTime!!)
            val dateString: String = sdf.format(date)
            request.scheduleTime=dateString
        }
        request.sendSms=sendSms
        request.showRecordingOnWeb=showRecordingOnWeb
        request.stackType=paramList.stackType
        request.title=title
        return request
    }

    /**
     * Same as buildSessionRequest with three differences: a null scheduleTime is skipped instead
     * of throwing, GMT formatting depends on dataManager.getNotificationCount() being 1, and a
     * null title falls back to paramList.entityName.
     */
    private fun buildSessionRequestV2(
        id: Int, title: String?, scheduleTime: Long?, isScheduled: Int,
        canAttendFromWeb: Int,
        sendSms: Boolean, showRecordingOnWeb: Boolean, paramList: ParamList
    ): CreateSessionRequest {
        val request = CreateSessionRequest(entityIds = ArrayList())
        val entities = ArrayList<String>()
        request.batchCode = paramList.batchCode
        request.canAttendFromWeb = canAttendFromWeb == 1
        val deviceDetails = DeviceDetails()
        deviceDetails.deviceName = "${Build.BRAND}_${Build.MODEL}"
        deviceDetails.deviceType = "Mobile - Android"
        deviceDetails.deviceVersion = "" + Build.VERSION.SDK_INT
        request.deviceDetails = deviceDetails
        if (id != -1) {
            entities.add("$id")
        } else {
            paramList.entityIds?.map { entities.add(it) }
        }
        request.entityIds.addAll(entities)
        request.sessionId = paramList.sessionId
        request.entityName = paramList.entityName
        request.entityType = paramList.entityType
        request.isScheduled = isScheduled == 1
        request.isTrial = paramList.isTrialClass
        if (isScheduled == 1) {
            // A scheduled request with a null time gets no scheduleTime, and no exception is
            // raised.
            scheduleTime?.let { scheduleTime ->
                val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
                // Format in GMT only when the stored flag asks for it
                if (dataManager.getNotificationCount()==1) {
                    sdf.timeZone = TimeZone.getTimeZone("GMT")
                }
                // With GMT set, 86400000 ms formats as 1970-01-02T00:00:00Z. Without it, the
                // device's default zone shifts the clock fields.
                val date = Date(scheduleTime)
                val dateString: String = sdf.format(date)
                request.scheduleTime = dateString
            }
        }
        request.sendSms = sendSms
        request.showRecordingOnWeb = showRecordingOnWeb
        request.stackType = paramList.stackType
        // The title parameter is nullable only here, and entityName takes its place when it is
        // null.
        request.title = if (title == null) paramList.entityName else title
        return request
    }
}
