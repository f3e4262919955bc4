/*
 * Loads filter options and pages of chat users for the recipient picker, and submits the chosen
 * participants. Each request is an Rx call subscribed on the io scheduler, observed on the ui
 * scheduler and added to the composite disposable. searchUsers and fetchUsers share the paging
 * state in offset, hasMore and loading. A reset call rewinds offset to zero before the request is
 * built, and each successful full page moves it forward. Load callbacks return early once the view
 * has detached.
 */
package app.chat.recipients

import android.os.Bundle
import android.text.TextUtils
import co.april2019.ls.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.chatV2.ChatUser
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import app.network.api.ApiDelegate
import scheduler.SchedulerProvider
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class RecipientsPresenterImpl<V : RecipientsView> @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), RecipientsPresenter<V> {


    /**
     * Position of the next page; it grows by pageSize, or takes the offset the server returns
     * while searching users.
     */
    private var offset = 0
    /**
     * Fixed page size; a page shorter than this is treated as the last one.
     */
    private var pageSize = 20
    private var hasMore = true
    /**
     * Set true by fetchUsers before its request and back to false in both callbacks, so callers
     * can check isLoading before asking for another page.
     */
    private var loading = false
    private var includeAdmins=false

    override fun searchUsers(reset: Boolean, search: String?, filter: String?) {
        mvpView.showProgress()
        if (reset) resetPagination()

        // A non-empty search sends limit and offset; a null or empty search sends null for both.
        val limit = if (!TextUtils.isEmpty(search)) pageSize else null
        // This local shadows the offset field, which is why the success callback writes
        // this.offset.
        val offset = if (!TextUtils.isEmpty(search)) offset else null

        compositeDisposable.add(
            dataManager.getChatFilters(dataManager.getBaseUrl(), search, filter, limit, offset)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    // Skips all view work when the view detached before the response arrived.
                    if (!isViewAttached) return@subscribe

                    // Example with pageSize 20: search "1" returning 7 batches sets hasMore false
                    // and leaves offset as it is, while 20 batches move offset to 20; any other
                    // search value always advances offset and keeps hasMore true.
                    hasMore = when (true) {
                        (search.equals("1") && it.data.batchData.batchesList.size < pageSize) -> false
                        (search.equals("2") && it.data.courseData.coursesList.size < pageSize) -> false
                        else -> {
                            this.offset += pageSize
                            true
                        }
                    }

                    mvpView.showFilters(reset, it)
                    mvpView.hideProgress()
                    loading = false

                }, {
                    if (!isViewAttached) return@subscribe
                    mvpView.hideProgress()
                    loading = false
                    // A failure that is not a RetrofitException reaches handleError as null.
                    handleError((it as? RetrofitException), null, "API_GET_USERS")
                })
        )
    }

    override fun fetchUsers(
        search: String?,
        reset: Boolean,
        filter: String?,
        batchId: HashSet<Int>,
        courseId: HashSet<Int>,
        appDownloadsId: HashSet<Int>,
        userType: HashSet<Int>,
        allowAll: Boolean
    ) {
        mvpView.showProgress()
        loading = true

        // Reset runs before the parameters are read, so a reset request is sent with offset 0.
        if (reset) resetPagination()
        if (includeAdmins){
            userType.add(3)
        }
        // Simplify comma-separated values
        val batchIdStr = if (batchId.size==0) null else batchId.toString().replace(" ", "")
        val courseIdStr = if (courseId.size==0) null else courseId.toString().replace(" ", "")
        val userTypeStr = if (userType.size==0) null else userType.toString().replace(" ", "")
        val appDownloadsIdStr =
            if (appDownloadsId.size==0) null else appDownloadsId.toString().replace( " ", "")
        val filKey = if (TextUtils.isEmpty(filter)) null else filter

        // Any non-null search, even an empty string, sends page 1; null sends 0.
        val page = if (search != null) "1" else "0"

        compositeDisposable.add(
            dataManager.getChatUsers(
                dataManager.getBaseUrl(),
                search,
                filKey,
                batchIdStr,
                courseIdStr,
                appDownloadsIdStr,
                userTypeStr,
                pageSize,
                offset,
                page.toInt()
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    if (!isViewAttached) return@subscribe

                    // Example: 20 users returned with pageSize 20 while browsing moves offset from
                    // 0 to 20, and during a search the server's offset is used instead; fewer than
                    // 20 users ends paging with offset unchanged.
                    hasMore = if (it.data.users.size < pageSize) {
                        false
                    } else {
                        offset = if (search != null) it.data.offset else offset + pageSize
                        true
                    }

                    // append is !reset, so a reset load replaces the list and later pages are
                    // added to it.
                    mvpView.showUsers(!reset, it.data.users, it.data.totalCount, it.data.recipientAllowed, allowAll)
                    mvpView.hideProgress()
                    loading = false
                }, {
                    if (!isViewAttached) return@subscribe
                    mvpView.hideProgress()
                    loading = false
                    handleError((it as? RetrofitException), null, "API_GET_USERS")
                })
        )
    }

    override fun hasMoreUsers(): Boolean {
        return hasMore
    }
    override fun isLoading(): Boolean {
        return loading
    }

    /**
     * Let callers set the paging flags directly, outside the request callbacks.
     */
    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    /**
     * Builds a body with _conversationId, action and participantIdList; Gson stores a null
     * conversationId as JSON null.
     */
    fun createParticipantRequest(
        conversationId: String?,
        participants: ArrayList<Int>, action: Int
    ): JsonObject {
        val obj = JsonObject()
        obj.addProperty("_conversationId", conversationId)
        obj.addProperty("action", action)
        val gson = Gson()
        val list = gson.toJsonTree(participants, object : TypeToken<ArrayList<Int?>?>() {}.type).asJsonArray
        obj.add("participantIdList", list)
        return obj
    }

    fun resetPagination() {
        offset = 0
        hasMore = true
    }

    /**
     * Participant ids are the map keys, the userIds the adapter stores; a null or empty map shows
     * a toast and sends no request.
     */
    override fun createGroup(conversationId: String?, selectedUsers: HashMap<Int, ChatUser>?, action: Int) {
        var participants = arrayListOf<Int>()
        selectedUsers?.forEach {
            participants.add(it.key)
        }
        if (participants.isNotEmpty()) {
            mvpView.showProgress()
            compositeDisposable.add(
                dataManager.updateParticipants(
                    dataManager.getBaseUrl(),
                    createParticipantRequest(conversationId, participants, action)
                )

                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({
                        mvpView.hideProgress()
                        mvpView.showGroupCreated()
                    }, {
                        if (!isViewAttached) return@subscribe
                        mvpView.hideProgress()
                        // The request inputs go into the Bundle handed to handleError along with
                        // the API_CREATE_GROUP tag.
                        val bundle = Bundle()
                        bundle.putString("PARAM_CONVERSATION_ID", conversationId)
                        bundle.putInt("PARAM_ACTION", action)
                        bundle.putIntegerArrayList("PARAM_CONVERSATION_LIST", participants)
                        handleError((it as? RetrofitException), bundle, "API_CREATE_GROUP")
                    })
            )
        } else {
            mvpView.showToastMessage(
                ValmeraApplication.instance.getString(R.string.select_atleast_one_participant)
            )
        }
    }


}
