/*
 * Drives a notification list: it loads notifications page by page, marks one or all as read, and
 * reports results to a NotificationView. Each request runs on the io scheduler, is handled on the
 * ui scheduler, and is added to the shared CompositeDisposable. The offset and hasMore fields
 * carry paging state between calls, and a fetch with toClear resets them. Failures other than
 * status 406 go to handleError with a tag and a Bundle of arguments. openWebPage reads those same
 * tags and keys back to re-issue the matching call.
 */
package app.di.notifications

import android.os.Bundle
import app.network.api.ApiDelegate
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import java.util.Locale
import javax.inject.Inject
import scheduler.SchedulerProvider

class NotificationPresenter<V : NotificationView> @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(
    dataManager,
    schedulerProvider,
    compositeDisposable
), NotificationContract<V> {
    /**
     * Start index of the next page. It advances by pageSize only after a full page arrives, and
     * resetPagination sets it back to 0.
     */
    private var offset = 0
    /**
     * Set to true when a fetch begins. In this class only setLoading changes it.
     */
    private var loading = false
    private var pageSize = 20
    /**
     * Becomes false once a page shorter than pageSize arrives, and isHasMore exposes it to
     * callers.
     */
    private var hasMore = true

    override fun markAllAsRead() {
        view.showProgress()
        compositeDisposable.add(
            dataManager.putNotifications(dataManager.getBaseUrl()).subscribeOn(
                schedulerProvider.io()
            ).observeOn(schedulerProvider.ui())
                .subscribe(Consumer { baseData ->
                    if (!isViewAttached) {
                        // Results that arrive after the view detaches are dropped, so no view
                        // method runs on a detached view.
                        return@Consumer
                    }
                    view.hideProgress()
                    // After everything is marked, the list is reloaded from offset 0 with type
                    // "RECEIVED", replacing what the view shows.
                    fetchNotifications(true, "RECEIVED")
                }, Consumer { throwable ->
                    if (!isViewAttached) {
                        return@Consumer
                    }
                    view.hideProgress()
                    val e1: RetrofitException? =
                        if (throwable is RetrofitException) throwable else null
                    // A 406 status ends handling here. Progress is already hidden, but nothing is
                    // reported or stored for a retry.
                    if (e1 != null && e1.statusCode == 406) {
                        return@Consumer
                    }
                    handleError(
                        e1,
                        Bundle(),
                        API_TASK_TYPE_MARK_ALL_AS_READ
                    )
                })
        )
    }

    override fun fetchNotifications(toClear: Boolean, type: String?) {
        view.showProgress()
        setLoading(true)
        // Offset and hasMore are reset before the request is built, so the request reads offset 0.
        if (toClear) {
            resetPagination()
        }
        // The type is lowercased with the default locale, so "RECEIVED" becomes "received", and a
        // null type becomes the text "null". A stored last-opened tab of -1 is sent as null, and
        // any other value is sent as is.
        compositeDisposable.add(
            dataManager.getNotifications(
                dataManager.getBaseUrl(),
                pageSize,
                offset,
                type.toString().lowercase(Locale.getDefault()),
                if (dataManager.getLastOpenedTab() == -1) null else dataManager.getLastOpenedTab()
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(Consumer { notificationdata ->
                    if (!isViewAttached) {
                        return@Consumer
                    }
                    // Example with pageSize 20: a page of 20 items keeps hasMore true and moves
                    // offset from 0 to 20. A following page of 7 items sets hasMore false and
                    // leaves offset at 20. The list must be non-null for the !! check to pass.
                    if (notificationdata.notificationResponse?.notificationResponseList!!
                            .size < pageSize
                    ) {
                        setHasMore(false)
                    } else {
                        setHasMore(true)
                        offset += pageSize
                    }
                    view.hideProgress()
                    view.showNotifications(toClear, notificationdata.notificationResponse)
                }, Consumer { throwable ->
                    if (!isViewAttached) {
                        return@Consumer
                    }
                    view.hideProgress()
                    val e1: RetrofitException? =
                        if (throwable is RetrofitException) throwable else null
                    if (e1 != null && e1.statusCode == 406) {
                        return@Consumer
                    } else {
                        view.showNotificationError()
                        // Type and toClear are kept so that openWebPage can repeat this exact
                        // request.
                        val bundle = Bundle()
                        bundle.putString(PARAM_TYPE, type)
                        bundle.putBoolean(PARAM_TO_CLEAR, toClear)
                        handleError(
                            e1,
                            bundle,
                            API_TASK_TYPE_GET_NOTIFICATION_DATA
                        )
                    }
                }))
    }

    override fun markAsRead(id: String?) {
        view.showProgress()
        // id must be non-null; otherwise the !! throws after progress is shown and before any
        // request is made.
        compositeDisposable.add(
            dataManager.markNotificationRead(dataManager.getBaseUrl(), id!!).subscribeOn(
                schedulerProvider.io()
            ).observeOn(schedulerProvider.ui())
                .subscribe(Consumer { baseData ->
                    if (!isViewAttached) {
                        return@Consumer
                    }
                    view.hideProgress()
                }, Consumer { throwable ->
                    if (!isViewAttached) {
                        return@Consumer
                    }
                    view.hideProgress()
                    val e1: RetrofitException? =
                        (if (throwable is RetrofitException) throwable else null)
                    if (e1 != null && e1.statusCode == 406) {
                        return@Consumer
                    }
                    val bundle = Bundle()
                    bundle.putString(PARAM_NOTIFICATION_ID, id)
                    handleError(
                        e1,
                        bundle,
                        API_TASK_TYPE_MARK_AS_READ
                    )
                })
        )
    }

    override fun isHasMore(): Boolean {
        return hasMore
    }

    override fun isLoading(): Boolean {
        return loading
    }

    override fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    override fun getUserId(): Int {
        return dataManager.getUserType()
    }

    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    fun resetPagination() {
        offset = 0
        setHasMore(true)
    }

    /**
     * Re-issues a call from a tag and bundle. A null or unknown tag does nothing, and the two tags
     * that need arguments also return on a null bundle.
     */
    override fun openWebPage(bundle: Bundle?, tag: String?) {
        tag?.let {
            when (it) {
                API_TASK_TYPE_MARK_ALL_AS_READ -> {
                    markAllAsRead()
                }

                API_TASK_TYPE_GET_NOTIFICATION_DATA -> {
                    bundle ?: return
                    val type = bundle.getString(PARAM_TYPE)
                    // getBoolean yields false when the key is missing, so such a bundle fetches
                    // without clearing.
                    val toClear = bundle.getBoolean(PARAM_TO_CLEAR)
                    fetchNotifications(toClear, type)
                }

                API_TASK_TYPE_MARK_AS_READ -> {
                    bundle ?: return
                    val id = bundle.getString(PARAM_NOTIFICATION_ID)
                    markAsRead(id)
                }
            }
        }
    }

    /**
     * These keys and tags are shared by the error paths and openWebPage, so a value changed here
     * changes both sides.
     */
    companion object {
        const val PARAM_TYPE = "PARAM_TYPE"
        const val PARAM_TO_CLEAR = "PARAM_TO_CLEAR"
        const val PARAM_NOTIFICATION_ID = "PARAM_NOTIFICATION_ID"
        const val API_TASK_TYPE_MARK_AS_READ = "API_MARK_AS_READ"
        const val API_TASK_TYPE_MARK_ALL_AS_READ = "API_MARK_ALL_AS_READ"
        const val API_TASK_TYPE_GET_NOTIFICATION_DATA = "API_GET_NOTIFICATION_DATA"
    }
}
