/*
 * Loads a tutor's coupons page by page and changes or deletes single coupons, sending
 * GraphQL-style JSON bodies through the data manager. Requests run on the io scheduler and their
 * results are delivered on the ui scheduler. loadCoupons tracks offset, hasMore and loading across
 * calls, so a reset call restarts from offset zero and later calls fetch the next page. Each
 * request body pairs one of the query strings held here with a variables object built from the
 * current state. Results go back to the attached view, and the first error message in a response
 * is shown as a toast instead.
 */
package app.coupon3

import app.network.api.ApiDelegate
import co.valmera.app.ui.base.BasePresenter
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import scheduler.SchedulerProvider
import javax.inject.Inject

class CouponListPresenter<V : CouponListView> @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), CouponListContract<V> {
    /**
     * Mutation text with a trailing mapper block that picks the coupon node out of the response;
     * it takes token and code variables.
     */
    private var deleteQuery: String =
        "mutation(\$token: String!,\$code: String! ){\n  mutationWithAuth(token:\$token){\n    update{\n      coupon(code:\$code){\n        deleteCoupon\n        \n      }\n    }\n  }\n}\nmapper<safejs-\ndata = data.mutationWithAuth.update.coupon ? data.mutationWithAuth.update.coupon : null ;\n-js> "
    private var updateQuery: String =
        "mutation(\$token: String!,\$code: String!,\$isActive : Boolean){\n  mutationWithAuth(token:\$token){\n    update{\n      coupon(code:\$code){\n       update(isActive:\$isActive){\n        id\n      }\n        \n      }\n    }\n  }\n}\nmapper<safejs-\ndata = data.mutationWithAuth.update.coupon ? data.mutationWithAuth.update.coupon.update : null ;\n-js> "
    /**
     * List query taking limit, offset and search. Its mapper reads a total count key built from
     * the tutor id and attaches it to the mapped result.
     */
    private var listQuery: String =
        "query (\$token: String!, \$limit : Int,  \$offset : Int,\$search : String ) {\n  withAuth(token: \$token) {\n    user {\n      language\n      region\n      tutor{\n        id\n        coupons(limit:\$limit, offset: \$offset, couponType:ALL, courseIds:[], userIds: [], search:\$search ){\n       id\n       name\n       code\n       startDateTime\n       endDateTime\n       amount\n       maxAmount\n       couponType\n       discountType\n       isActive\n       isDeleted\n       isExpired\n       isLifetime\n       isExhausted\n       isEditable\n       redeemCount(state: SETTLED)\n         \n        }\n      }\n      \n    }\n  }\n}\nmapper<safejs-\nconst totalCount = data[\"tutor_\"+data.withAuth.user.tutor.id+\"_coupons_total\"]\ndata = couponListing(data.withAuth.user.tutor.coupons, totalCount, data.withAuth.user.language, data.withAuth.user.region);\nif(data!=null){\ndata.totalCount = totalCount;}\n-js>"

    /**
     * Page size used as the limit and as the step for offset; a page shorter than this marks the
     * end of the list.
     */
    private var pageSize = 20
    /**
     * Offset of the next page to request; it grows only after a full page arrives.
     */
    private var offset: Int = 0
    private var hasMore = true
    private var loading = false

    override fun loadCoupons(reset: Boolean, query: String) {
        // Returns before the loading flag is set, so a detached view leaves the flags unchanged.
        if (!isViewAttached) return
        view?.showProgress()
        setLoading(true)
        // Reset must happen before listRequest is built on the next line, because that body reads
        // offset at build time.
        if (reset) resetPaging()
        compositeDisposable.add(
            dataManager.fetchCouponListing(listRequest(query))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ model ->
                    onPageLoaded(1)
                    // The loading flag is cleared before the attach check, so it is reset even
                    // when the view has gone.
                    setLoading(false)
                    if (!isViewAttached) return@subscribe
                    view?.hideProgress()
                    // Stop here when the response carries an error that could be shown
                    if (model?.errors?.get(0)?.message?.let { view?.showToastMessage(it) } != null) return@subscribe
                    model?.data?.coupons?.let {
                        // Example: with pageSize 20, a page of 20 coupons sets hasMore and moves
                        // offset from 0 to 20; a page of 12 clears hasMore and leaves offset where
                        // it was.
                        if (it.size < pageSize) setHasMore(false)
                        else {
                            setHasMore(true)
                            offset += pageSize
                        }
                    }
                    // The reset flag and query are passed back so the view can tell whether to
                    // replace or append and which search the page belongs to.
                    view?.onCouponsLoaded(reset, model, query)
                }, { error ->
                    setLoading(false)
                    if (!isViewAttached) return@subscribe
                    view?.hideProgress()
                    error.message?.let { view?.showToastMessage(it) }
                })
        )
    }

    /**
     * Unlike loadCoupons, no progress is shown and no attach check is made before calling the
     * view.
     */
    override fun updateCouponStatus(code: String, isActive: Boolean) {
        compositeDisposable.add(
            dataManager.updateCoupon(updateStatusRequest(code, isActive))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    if (it?.errors?.get(0)?.message?.let { message -> view?.showToastMessage(message) } != null) return@subscribe
                    // false means the coupon was not deleted; isActive echoes the value that was
                    // requested.
                    view.onCouponActionResult(it, false, isActive)
                }, { error ->
                    error.message?.let { view?.showToastMessage(it) }
                })
        )
    }

    override fun deleteCoupon(code: String) {
        compositeDisposable.add(
            dataManager.deleteCoupon(deleteRequest(code))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    if (it?.errors?.get(0)?.message?.let { message -> view?.showToastMessage(message) } != null) return@subscribe
                    // true marks this result as a deletion, and isActive is always false here.
                    view.onCouponActionResult(it, true, false)
                }, { error ->
                    error.message?.let { view?.showToastMessage(it) }
                })
        )
    }


    override fun isHasMore(): Boolean {
        return hasMore
    }

    override fun isLoading(): Boolean {
        return loading
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    /**
     * Called from loadCoupons only when reset is true; it restores the first page and allows
     * further loading.
     */
    fun resetPaging() {
        offset = 0
        setHasMore(true)
    }

    fun onPageLoaded(offset: Int) {
    }

    /**
     * The token variable is filled from dataManager.getBaseUrl(), as in every request body here.
     */
    fun updateStatusParams(code: String, isActive: Boolean?): JsonObject {
        val body = JsonObject()
        body.addProperty("token", dataManager.getBaseUrl())
        body.addProperty("code", code)
        body.addProperty("isActive", isActive)
        return body
    }

    fun deleteParams(code: String): JsonObject {
        val body = JsonObject()
        body.addProperty("token", dataManager.getBaseUrl())
        body.addProperty("code", code)
        return body
    }

    /**
     * Wraps the update mutation and its variables into the one JSON body sent for a status change.
     */
    fun updateStatusRequest(code: String, isActive: Boolean?): JsonObject {
        val body = JsonObject()
        body.addProperty("query", updateQuery)
        body.add("variables", updateStatusParams(code, isActive))
        return body
    }

    fun deleteRequest(code: String): JsonObject {
        val body = JsonObject()
        body.addProperty("query", deleteQuery)
        body.add("variables", deleteParams(code))
        return body

    }

    /**
     * Builds the list body from the current offset and pageSize, so it must be built after any
     * reset. The search text is sent even when empty.
     */
    fun listRequest(query: String): JsonObject {
        val body = JsonObject()
        val variables = JsonObject()
        variables.addProperty("token", dataManager.getBaseUrl())
        variables.addProperty("offset", offset)
        variables.addProperty("limit", pageSize)
        variables.addProperty("search", query)
        body.add("variables", variables)
        body.addProperty("query", listQuery)
        return body
    }

}
