package app.di.notifications

import app.ui.base.BottomSheetPresenter

/**
 * The notifications inbox presenter: fetch a page, mark one or all as read.
 */
interface NotificationContract<V : NotificationView> : BottomSheetPresenter<V> {

    /**
     * toClear replaces the list with the fetched page; otherwise the page is appended to it.
     */
    fun fetchNotifications(toClear: Boolean, type: String?)

    fun markAsRead(id: String?)

    fun markAllAsRead()

    fun isHasMore(): Boolean

    fun isLoading(): Boolean

    fun setLoading(loading: Boolean)

    fun getUserId(): Int
}
