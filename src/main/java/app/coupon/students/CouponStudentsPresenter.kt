/*
 * Loads the users of one coupon page by page and hands each response to the attached view.
 * loadStudents builds the request from the current offset and page size, runs it on the io
 * scheduler and handles the result on the ui scheduler. The result updates the paging state that
 * hasMoreData and isLoading report back. A reset call starts again at offset 0, and later calls
 * continue after the last full page.
 */
package app.coupon.students

import app.network.api.ApiDelegate
import co.valmera.app.ui.base.BasePresenter
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import scheduler.SchedulerProvider

class CouponStudentsPresenter<V : CouponStudentsView> @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) :
    BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), CouponStudentsPresenterContract<V> {

    /**
     * Offset of the next page to request. It moves forward only when a full page comes back.
     */
    private var offset = 0
    private var pageSize = 20
    private var hasMore: Boolean = true
    private var loading: Boolean = false

    override fun hasMoreData(): Boolean {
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

    private fun resetPaging() {
        offset = 0
        setHasMore(true)
    }

    /**
     * Request text sent as the query field; buildRequestBody fills in its variables.
     */
    private val query = """
        query (${'$'}token: String!, ${'$'}code:String,${'$'}limit : Int,${'$'}offset : Int ){
          withAuth(token: ${'$'}token) {
            user {
             coupon(code:${'$'}code){
              name
              couponType
              userCount
              users(limit:${'$'}limit,offset:${'$'}offset){
                id
                name
                mobile
                imageUrl
              }}}}}

        mapper<safejs-
        if(!data.withAuth.user.coupon){
        return {data:{coupon:null}} }
        return {data: {coupon: data.withAuth.user.coupon}} -js>
    """.trimIndent()

    private fun buildRequestBody(code:String?): JsonObject {
        val body = JsonObject()
        val variables = JsonObject()

        variables.addProperty("token", dataManager.getBaseUrl())
        variables.addProperty("offset", offset)
        variables.addProperty("limit", pageSize)
        variables.addProperty("code", code)


        body.add("variables", variables)
        body.addProperty("query", query)

        return body
    }

    override fun loadStudents(reset: Boolean, code: String?) {
        if (!isViewAttached()) return

        mvpView?.showProgress()
        setLoading(true)
        // Paging is reset before the body is built, so the request carries offset 0 rather than
        // the old offset.
        if (reset) {
            resetPaging()
        }

        compositeDisposable.add(
            dataManager.fetchCouponStudentAlt(buildRequestBody(code))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { response ->
                        if (!isViewAttached()) return@subscribe

                        mvpView?.hideProgress()
                        setLoading(false)
                        // Only the first error message is shown, and onStudentsFetched is then
                        // skipped, so the view gets no data for that call.
                        val errorMsg = response?.errors?.get(0)?.message
                        if (errorMsg != null && mvpView != null) {
                            mvpView.showToastMessage(errorMsg)
                            return@subscribe
                        }
                        val students = response?.data?.coupon?.users
                        // With pageSize 20, a page of 20 users moves offset from 0 to 20 and keeps
                        // hasMore true. A page of 7 sets hasMore false and leaves offset alone. A
                        // missing users list changes neither.
                        students?.size?.let { resCount ->
                            if (resCount < pageSize) setHasMore(false)
                            else {
                                setHasMore(true)
                                offset += pageSize
                            }
                        }
                        mvpView?.onStudentsFetched(reset,response)
                    },
                    {
                        // Loading is cleared before the attach check, so the flag resets even when
                        // the view has gone.
                        setLoading(false)
                        if (!isViewAttached()) return@subscribe
                        mvpView?.hideProgress()
                        it.message?.let { msg -> mvpView?.showToastMessage(msg) }
                    }
                )
        )
    }
}
