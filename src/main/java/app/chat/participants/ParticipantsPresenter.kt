/*
 * Presenter for a chat participants screen that loads participants page by page, removes a
 * participant, switches reply permission, renames a group and creates a conversation. Each request
 * runs on the io scheduler, is observed on the ui scheduler and is added to compositeDisposable.
 * When a request fails, its arguments go into a Bundle tagged with an action key and are passed to
 * handleError. openWebPage later reads the same key and Bundle to send the request again.
 * sendNotification and onParticipantsLoaded share the paging state in offset and hasMore.
 */
package app.chat.participants

import android.os.Bundle
import co.april2019.ls.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.chat.CreateConversationResponse
import co.valmera.app.data.model.chatV2.ChatUser
import co.valmera.app.data.model.chatV2.ParticipantsResponseModel
import co.valmera.app.data.network.retrofit.RetrofitException
import app.network.api.ApiDelegate
import co.valmera.app.ui.base.BasePresenter
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import io.reactivex.disposables.CompositeDisposable
import scheduler.SchedulerProvider
import javax.inject.Inject

class ParticipantsPresenter <V : ParticipantsView> @Inject constructor(dataManager: ApiDelegate, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), ParticipantsContract<V> {

    /**
     * Set by onParticipantsLoaded and reset to true by resetPaging; isAdmin returns this value.
     */
    private var hasMore: Boolean = true
    /**
     * Set to true by sendNotification, and reported by isLoading.
     */
    private var loading: Boolean = false
    var pageSize: Int = 20
    /**
     * Start index of the next page to request; it grows by pageSize after each full page.
     */
    var offset = 0

    /**
     * Calls updateParticipants with the body {_conversationId, participantIdList:[participantId],
     * action:0}; the empty name and action 0 select the action branch in buildParticipantBody.
     */
    override fun showWarning(conversationId: String, participantId: Int) {
        compositeDisposable.add(dataManager.updateParticipants(dataManager.getBaseUrl(), buildParticipantBody(conversationId, participantId, "", -1,0))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({onParticipantRemoved(it)},{onRemoveParticipantError(conversationId, participantId, it)}))
    }

    /**
     * Success handler for a removal: shows a toast, asks the view to refresh the participants,
     * then hides progress, all only while a view is attached.
     */
    private fun onParticipantRemoved(it: BaseResponseModel?) {
        if (!isViewAttached()) return
        getMvpView().showToastMessage(ValmeraApplication.appContext.getString(R.string.participant_removed))
        getMvpView().onParticipantsUpdated()
        getMvpView().hideProgress()
    }

    /**
     * Hides progress and saves the conversation and participant ids under API_REMOVE_PARTICIPANT,
     * so openWebPage can call showWarning again with them.
     */
    private fun onRemoveParticipantError(conversationId: String, participantId: Int, it: Throwable) {
        if (!isViewAttached()) return
        getMvpView().hideProgress()
        val obj = it as? RetrofitException
        val bundle = Bundle().apply {
            putString("PARAM_CONVERSATION_ID", conversationId)
            putInt("PARAM_PARTICIPANT_ID", participantId)
        }
        handleError(obj, bundle, "API_REMOVE_PARTICIPANT")
    }

    /**
     * Calls updateChatPermissions through buildUpdateBody; action is -1, so canReply carries
     * replyStatus unless replyStatus is also -1, in which case neither field is sent.
     */
    override fun showDialog(conversationId: String, participantId: Int, replyStatus: Int) {
        compositeDisposable.add(dataManager.updateChatPermissions(dataManager.getBaseUrl(), buildUpdateBody(conversationId, participantId, "",replyStatus,-1))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({onReplyStatusChanged(replyStatus, it)}) {
                onReplyStatusError(conversationId, participantId, replyStatus, it)
            })
    }

    /**
     * A replyStatus of 0 selects a tab using the replies-off string; any other value shows the
     * replies-on toast. Both paths then refresh the participants and hide progress.
     */
    private fun onReplyStatusChanged(replyStatus: Int?, it: BaseResponseModel?) {
        if (!isViewAttached()) return
        if (replyStatus == 0) {
            getMvpView().setSelectedTab(R.string.replies_are_turned_off)
        } else {
            getMvpView().showToastMessage(ValmeraApplication.appContext.getString(R.string.replies_are_turned_on))
        }
        getMvpView().onParticipantsUpdated()
        getMvpView().hideProgress()
    }

    private fun onReplyStatusError(conversationId: String, participantId: Int, replyStatus: Int, it: Throwable) {
        if (!isViewAttached()) return
        getMvpView().hideProgress()
        val obj = it as? RetrofitException
        val bundle = Bundle().apply {
            putString("PARAM_CONVERSATION_ID", conversationId)
            putInt("PARAM_PARTICIPANT_ID", participantId)
            putInt("PARAM_REPLY_STATUS", replyStatus)
        }
        handleError(obj, bundle, "API_SWITCH_REPLY_STATUS")
    }

    /**
     * Shows progress before creating the conversation; onGroupCreated receives the new
     * conversationId on success.
     */
    override fun updateSelection(conversationType: Int, conversationName: String, participantIds: java.util.ArrayList<Int>) {
        mvpView.showProgress()
        compositeDisposable.add(dataManager.createConversation(dataManager.getBaseUrl(), buildCreateGroupBody(conversationType, conversationName, participantIds))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({onGroupCreated(it)}) { onCreateGroupError(conversationType, conversationName, participantIds, it) })
    }

    private fun onGroupCreated(it: CreateConversationResponse) {
        mvpView.hideProgress()
        mvpView.onConversationCreated(it.conversationDetail.conversationId)
    }

    /**
     * Stores type, name and id list so a retry through openWebPage can rebuild the same create
     * request.
     */
    private fun onCreateGroupError(conversationType: Int, conversationName: String, participantIds: java.util.ArrayList<Int>, it: Throwable) {
        if (!isViewAttached()) return
        getMvpView().hideProgress()
        val obj = it as? RetrofitException
        val bundle = Bundle().apply {
            putInt("PARAM_CONVERSATION_TYPE", conversationType)
            putString("PARAM_CONVERSATION_NAME", conversationName)
            putIntegerArrayList("PARAM_CONVERSATION_LIST", participantIds)
        }
        handleError(obj, bundle, "API_CREATE_GROUP")
    }

    // Repeats a failed request with the arguments saved in its error bundle
    override fun openWebPage(bundle: Bundle?, action: String?) {
        // Action keys not listed here, and a null bundle, do nothing. Missing strings fall back to
        // "N/A", or to "" for the query and the conversation name.
        when (action) {
            "API_GET_PARTICIPANTS_LIST" -> {
                bundle?.let {
                    sendNotification(it.getBoolean("PARAM_TO_CLEAR", false), it.getString("PARAM_CONVERSATION_ID", "N/A"), it.getString("PARAM_QUERY", ""))
                }
            }

            "API_UPDATE_GROUP_NAME" -> {
                bundle?.let {
                    saveGroupName(it.getString("PARAM_CONVERSATION_ID", "N/A"), it.getString("PARAM_GROUP_NAME", "N/A"))
                }
            }

            "API_REMOVE_PARTICIPANT" -> {
                bundle?.let {
                    showWarning(it.getString("PARAM_CONVERSATION_ID", "N/A"), it.getInt("PARAM_PARTICIPANT_ID"))
                }
            }

            "API_SWITCH_REPLY_STATUS" -> {
                bundle?.let {
                    // A stored reply status that is missing reads as -1, so the repeated request
                    // sends no canReply field.
                    showDialog(it.getString("PARAM_CONVERSATION_ID", "N/A"), it.getInt("PARAM_PARTICIPANT_ID"), it.getInt("PARAM_REPLY_STATUS", -1))
                }
            }

            "API_CREATE_GROUP" -> {
                bundle?.let {
                    updateSelection(it.getInt("PARAM_CONVERSATION_TYPE"), it.getString("PARAM_CONVERSATION_NAME", ""), it.getIntegerArrayList("PARAM_CONVERSATION_LIST") as java.util.ArrayList<Int>)
                }
            }

        }
    }

    /**
     * When toClear is true, offset returns to 0 and hasMore to true before the request, so the
     * list starts again from the first page.
     */
    override fun sendNotification(toClear: Boolean, conversationId: String, search: String) {
        mvpView.showProgress()
        setLoading(true)
        if (toClear) {
            resetPaging()
        }
        // Sends the current pageSize and offset; offset changes only in onParticipantsLoaded and
        // resetPaging.
        compositeDisposable.add(dataManager.getChatParticipants(dataManager.getBaseUrl(), conversationId, search,pageSize, offset)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ onParticipantsLoaded(toClear, it) }) {
                onParticipantsError(toClear, conversationId, search, it)
            })
    }

    /**
     * With pageSize 20 and offset 0, a page of 20 sets hasMore to true and offset to 20. A
     * following page of 7 sets hasMore to false and leaves offset at 20. A null list leaves both
     * unchanged.
     */
    private fun onParticipantsLoaded(toClear: Boolean, it: ParticipantsResponseModel) {
        if (!isViewAttached()) return
        val participantList = it.participantsResponse?.participantList
        if (participantList != null) {
            // A page shorter than pageSize is the last one
            if (participantList.size < pageSize) {
                setHasMore(false)
            } else {
                setHasMore(true)
                offset += pageSize
            }
        }
        getMvpView().hideProgress()
        // The view gets the list with null entries removed, or an empty ArrayList when the
        // response has no list.
        getMvpView().onParticipantsLoaded(it, toClear, (it.participantsResponse?.participantList?.filterNotNull() ?: ArrayList<ChatUser>()) as ArrayList<ChatUser>)
    }

    /**
     * Saves toClear, conversation id and query so that a retry repeats the same page load.
     */
    private fun onParticipantsError(toClear: Boolean, conversationId: String, search: String, it: Throwable) {
        if (!isViewAttached()) return
        mvpView.hideProgress()
        val obj = it as? RetrofitException
        val bundle = Bundle().apply {
            putString("PARAM_CONVERSATION_ID", conversationId)
            putString("PARAM_QUERY", search)
            putBoolean("PARAM_TO_CLEAR", toClear)
        }
        handleError(obj, bundle, "API_GET_PARTICIPANTS_LIST")
    }

    override fun isLoading() = loading

    /**
     * Returns the paging flag hasMore.
     */
    override fun isAdmin() = hasMore

    override fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    /**
     * Sends a body with no participant list, because participantId is -1. The name is not empty,
     * so only conversationName is added and action and canReply are ignored.
     */
    override fun saveGroupName(conversationId: String, name: String) {
        compositeDisposable.add(dataManager.updateConversations(dataManager.getBaseUrl(), buildParticipantBody(conversationId, -1, name,-1,-1))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({onGroupNameUpdated(name, it)}) {
                onGroupNameError(conversationId, name, it)
            })
    }

    /**
     * Passes the new name to the view's showError and then hides progress.
     */
    private fun onGroupNameUpdated(name: String, it: BaseResponseModel?) {
        if (!isViewAttached()) return
        getMvpView().showError(name)
        getMvpView().hideProgress()
    }

    /**
     * Saves conversation id and name under API_UPDATE_GROUP_NAME for a retry.
     */
    private fun onGroupNameError(conversationId: String, name: String, it: Throwable) {
        if (!isViewAttached()) return
        mvpView.hideProgress()
        val obj = it as? RetrofitException
        val bundle = Bundle().apply {
            putString("PARAM_CONVERSATION_ID", conversationId)
            putString("PARAM_GROUP_NAME", name)
        }
        handleError(obj, bundle, "API_UPDATE_GROUP_NAME")
    }

    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    fun resetPaging() {
        this.offset = 0
        setHasMore(true)
    }

    /**
     * Builds {conversationType, conversationName, participantList:[ids]}. conversationSource 8 is
     * added only when isInitialized() returns true.
     */
    fun buildCreateGroupBody(conversationType: Int, conversationName: String, participantIds: ArrayList<Int>): JsonObject {
        return JsonObject().apply {
            addProperty("conversationType", conversationType)
            addProperty("conversationName", conversationName)
            if (isInitialized())
                addProperty("conversationSource", 8)
            // Gson turns the id list into a JSON array, for example [3, 5].
            val array = Gson().toJsonTree(participantIds, object : TypeToken<ArrayList<Int>>() {}.type).asJsonArray
            add("participantList", array)
        }
    }

    /**
     * The value -1 means leave the field out. A participant id is wrapped in a one-element
     * participantIdList. A non-empty name wins over action and canReply, and action wins over
     * canReply, so at most one of the three is sent.
     */
    fun buildParticipantBody(conversationId: String, participantId: Int, conversationName: String, canReply: Int, action: Int): JsonObject {
        return JsonObject().apply {
            addProperty("_conversationId", conversationId)
            if (participantId != -1) {
                val array = Gson().toJsonTree(arrayListOf(participantId), object : TypeToken<ArrayList<Int>>() {}.type).asJsonArray
                add("participantIdList", array)
            }
            if (conversationName.isNotEmpty()) {
                addProperty("conversationName", conversationName)
            } else {
                if (action != -1) {
                    addProperty("action", action)
                }else if (canReply != -1) {
                    addProperty("canReply", canReply)
                }
            }
        }
    }

    /**
     * Uses the same rules as buildParticipantBody, except that the participant id is sent as a
     * single participantId number instead of a list.
     */
    fun buildUpdateBody(conversationId: String, participantId: Int, conversationName: String, canReply: Int, action: Int): JsonObject {
        return JsonObject().apply {
            addProperty("_conversationId", conversationId)
            if (participantId != -1) {
                addProperty("participantId", participantId)
            }
            if (conversationName.isNotEmpty()) {
                addProperty("conversationName", conversationName)
            } else {
                if (action != -1) {
                    addProperty("action", action)
                }else if (canReply != -1) {
                    addProperty("canReply", canReply)
                }
            }
        }
    }

    companion object

}
