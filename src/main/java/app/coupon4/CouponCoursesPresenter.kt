/*
 * Fetches a coupon's courses page by page through a GraphQL request and hands each response to the
 * view. loadCourses builds the request from the current offset and limit. When a full page comes
 * back, the success handler advances offset by limit; otherwise it marks that no pages remain.
 * hasMore and isLoading are kept here so callers can check getHasMore and getIsLoading before
 * asking for another page.
 */
package app.coupon4

import co.valmera.app.ui.base.BasePresenter
import com.google.gson.JsonObject
import app.network.api.ApiDelegate
import io.reactivex.disposables.CompositeDisposable
import scheduler.SchedulerProvider
import javax.inject.Inject

class CouponCoursesPresenter<V:CouponCoursesView>@Inject constructor(dataManager: ApiDelegate,schedulerProvider: SchedulerProvider,compositeDisposable: CompositeDisposable): BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), CouponCoursesContract<V>{

    /**
     * Offset of the next page to request. Only resetPagination and a full-page response change it.
     */
    private var offset=0
    private var limit=20
    private var hasMore=true
    private var isLoading=false
    // GraphQL query followed by a server-side mapper script
    private val query = "query (\$token: String!, \$code:String,\$limit : Int,\$offset : Int ){\n" +
            "  withAuth(token: \$token) {\n" +
            "    user {\n" +
            "     coupon(code:\$code){\n" +
            "      name\n" +
            "      couponType\n" +
            "      courseCount\n" +
            "      minimumCartValueAllowed\n" +
            "      courses(limit:\$limit,offset:\$offset, returnPaginationMetaData:true){\n" +
            "        id\n" +
            "        name\n" +
            "        createdBy {\n" +
            "          name\n" +
            "        }\n" +
            "        price\n" +
            "        discount\n" +
            "        imageUrl\n" +
            "        \n" +
            "        \n" +
            "      }}}}}\n" +
            "\n" +
            "mapper<safejs-\n" +
            "if(!data.withAuth.user.coupon){\n" +
            "return {data:{coupon:null}} }\n" +
            "return {data: {coupon: data.withAuth.user.coupon}} -js>"

    override fun getHasMore(): Boolean {
       return hasMore
    }

    override fun getIsLoading(): Boolean {
       return isLoading
    }


    override fun loadCourses(isFirstTime:Boolean,couponCode: String?) {
        if(!isViewAttached) {
            return
        }

        mvpView?.showProgress()
        isLoading   = true
        // The reset must come before buildRequest, because the request reads offset at the moment
        // it is built.
        if(isFirstTime) {
            resetPagination()
        }
        val queryRequest = buildRequest(couponCode)
        compositeDisposable.add(dataManager.fetchCouponStudent(queryRequest)
            .subscribeOn(schedulerProvider.ioThread())
            .observeOn(schedulerProvider.uiThread())
            .subscribe({

                if(!isViewAttached) {
                    return@subscribe
                }
                mvpView?.hideProgress()


                // Only the first error's message is toasted, and the handler then returns before
                // touching pagination or passing data to the view.
                val errorMessage=it?.errors?.get(0)?.message
                if(errorMessage!=null ){
                    mvpView?.let { view ->
                        view.showToastMessage(errorMessage)
                        return@subscribe
                    }
                }

                isLoading=false
                val returnedCount=it?.data?.coupon?.courses?.size

                // With limit 20, a page of 20 moves offset to 20, so the next call fetches items
                // 20 to 39. A page of 7 ends paging and leaves offset unchanged. A null course
                // list changes neither.
                if(returnedCount!=null) {
                    if(returnedCount<limit) {

                        setHasMorePages(false)
                    }else{

                        setHasMorePages(true)
                        offset+=limit
                    }
                }



                // The whole response is passed on together with isFirstTime, even when coupon is
                // null.
                mvpView?.showCouponStudents(isFirstTime,it)
            }, {

                if(!isViewAttached) {
                    return@subscribe
                }

                mvpView?.hideProgress()


            }))
    }

    fun setHasMorePages(hasMore:Boolean){

        this.hasMore=hasMore

    }

    fun setLoading(isLoading:Boolean){
        this.isLoading=isLoading
    }

    /**
     * Starts again from the first item and assumes more pages exist until a response says
     * otherwise.
     */
    fun resetPagination(){

        offset=0
        setHasMorePages(true)

    }

    /**
     * Variable keys must match the names declared in query. A null couponCode is sent as JSON
     * null, and offset and limit are read from the current pagination state.
     */
    fun buildRequest(couponCode:String?): JsonObject {

        val request= JsonObject()
        val variables= JsonObject()
        variables.addProperty("token", dataManager.getBaseUrl())
        variables.addProperty("offset",offset)
        variables.addProperty("limit",limit)
        variables.addProperty("code",couponCode)
        request.add("variables",variables)
        request.addProperty("query", query)
        return request

    }
}
