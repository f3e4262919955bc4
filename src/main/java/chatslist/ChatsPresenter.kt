/*
 * Holds the chats list's state in memory and answers the screen's queries from it. That state
 * covers whether chats are enabled, a running load, the chat and unread counts, selection mode,
 * the current tab and the last page's from-time. Progress, the empty state and messages are
 * forwarded to the view only while one is attached. No method here fetches chats.
 */
package chatslist

import app.network.api.ApiDelegate
import co.april2019.ls.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import scheduler.SchedulerProvider

/** The tutor home's chats list presenter: keeps the list's state (paging, selection, tab, unread chats). */
class ChatsPresenter<V : HomeworkViewModel> @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), ChatsView<V> {

    private var chatsEnabled = true
    private var loading = false
    private var chatCount = 0
    private var unreadCount = 0
    private var selectionMode = false
    private var pageType = 0
    private var lastFromTime: String? = null

    /**
     * Another page may load only when chats are enabled, no load is running and the last page
     * supplied a from-time. A null from-time from updateChatState ends paging.
     */
    override fun canLoadMore(): Boolean = chatsEnabled && !loading && lastFromTime != null

    override fun isEmpty(): Boolean = chatCount == 0

    override fun setChatsEnabled(chatsEnabled: Boolean) {
        this.chatsEnabled = chatsEnabled
    }

    override fun showProgress(show: Boolean) {
        // The flag is set even with no view attached, so isLoading and canLoadMore stay accurate
        // while the screen is away.
        loading = show
        if (!isViewAttached) return
        if (show) mvpView.showProgress() else mvpView.hideProgress()
    }

    override fun setRefreshing(refreshing: Boolean) {
        // A refresh counts as a load, so it also blocks loading more.
        showProgress(refreshing)
    }

    override fun setSearchVisible(visible: Boolean) {
    }

    override fun setTabPosition(pageType: Int) {
        this.pageType = pageType
    }

    override fun getTitle(): String = ValmeraApplication.getContext().getString(R.string.chats)

    override fun showMessage(message: String?) {
        // A null message is dropped.
        if (isViewAttached && message != null) mvpView.showMessage(message)
    }

    override fun hasChats(): Boolean = chatCount > 0

    override fun isOnline(): Boolean = isNetworkAvailable()

    override fun isSelectionMode(): Boolean = selectionMode

    override fun isLoading(): Boolean = loading

    override fun setEmptyVisible(visible: Boolean) {
        // Showing the empty state also zeroes the count, making isEmpty true and hasChats false.
        // Hiding it leaves the count as it was.
        if (visible) chatCount = 0
        if (visible && isViewAttached) mvpView.showEmptyState()
    }

    override fun getUnreadCount(): Int = unreadCount

    override fun updateChatState(selectionMode: Boolean, fromTime: String?) {
        this.selectionMode = selectionMode
        // The from-time is stored whether it is null or not, and canLoadMore reads it.
        lastFromTime = fromTime
    }
}
