/*
 * Presents coupon creation and editing, and the paged, filtered course list a coupon can apply to.
 * loadCourses and loadSortAndFilter fetch data through dataManager off the UI thread and hand
 * results to the attached CouponView. Paging state (offset, pageSize, hasMore, loading) is shared
 * between loadCourses and the pagination getters; calling loadCourses with reset true restarts it.
 * createCoupon and updateCouponCourses send a JSON body holding one of three mutation strings plus
 * a variables object. A response carrying errors becomes a toast; otherwise the returned coupon
 * goes to the view.
 */
package app.coupon

import android.text.TextUtils
import android.util.Log
import app.network.api.ApiDelegate
import co.april2019.ls.R
import co.valmera.app.data.model.coupon.CouponCreateModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import scheduler.SchedulerProvider

class CouponCreatePresenter<V : CouponView> @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable),
    CouponPresenter<V> {


    /**
     * Builds the request from a merged copy of the filters and sorts, then advances paging only on
     * a successful response.
     */
    override fun loadCourses(
        reset: Boolean,
        search: String?,
        filterMap: HashMap<String, String>?,
        sortMap: java.util.HashMap<String, String>?,
        extras: java.util.HashMap<String, String>?
    ) {
        val sortIdDefault = "[18]"
        // Nothing runs without a view, so a detached presenter never starts a request or changes
        // the loading flag.
        if (!isViewAttached) {
            return
        }
        getView()?.showProgress()
        setLoading(true)
        if (reset) {
            resetOffset()
        }
        // This writes into the caller's sortMap, so the default sortId remains in that map for
        // later calls.
        if (sortMap != null && !sortMap.containsKey("sortId")) {
            sortMap.put("sortId", sortIdDefault)
        }
        val localSortMap = HashMap<String, String>()
        val localFilterMap = HashMap<String, String>()
        // copy the given filters
        if (filterMap != null) {
            for (filterEntry in filterMap.entries) {
                localFilterMap.put(filterEntry.key, filterEntry.value)
            }
        }
        // These two entries are set after the copy, so they replace any caller values under the
        // same keys.
        localFilterMap.put("tabCategoryId", "1")
        localFilterMap.put("filterId", "")
        // add filters from sortMap
        if (sortMap != null) {
            for (sortMapEntry in sortMap.entries) {
                // override filter with sort
                if (filterMap != null) {
                    // A sort key that also appears as a filter key wins: with filterMap {a=1} and
                    // sortMap {a=2, sortId=x}, localFilterMap loses a and localSortMap gets both
                    // entries. This removal only happens when filterMap is non-null.
                    if (localFilterMap.containsKey(sortMapEntry.key)) {
                        localFilterMap.remove(sortMapEntry.key)
                    }
                }
                localSortMap.put(sortMapEntry.key, sortMapEntry.value)
            }
        }
        compositeDisposable.add(
            dataManager
                .getCoursesQuery(
                    dataManager.getBaseUrl(),
                    offset,
                    pageSize,
                    if (TextUtils.isEmpty(search)) {
                        null
                    } else if (search.equals("null", true)) {
                        null
                    } else {
                        search
                    }, localFilterMap, localSortMap
                )
                .observeOn(schedulerProvider.ui())
                .subscribeOn(schedulerProvider.io())
                .subscribe(
                    { response ->
                        if (!isViewAttached) {
                            return@subscribe
                        }
                        getView()?.hideProgress()
                        setLoading(false)
                        response.courseList.courses?.let {
                            // A short page means the list is exhausted. With pageSize 20, a full
                            // page of 20 moves offset from 0 to 20; a later page of 7 sets hasMore
                            // false and leaves offset at 20. If courses is null, offset and
                            // hasMore stay as they were.
                            if (it.size < pageSize) {
                                setHasMore(false)
                            } else {
                                setHasMore(true)
                                offset += pageSize
                            }
                        }
                        // The view still receives the response when courses is null; reset tells
                        // it whether to replace or append.
                        getView()?.showCourses(reset, response)
                    },
                    {
                        if (!isViewAttached) {
                            return@subscribe
                        }
                        getView()?.hideProgress()

                    })
        )
    }

    /**
     * Fetches the sort and filter screen definition for the given tab, passing the fixed screen
     * key "storeSortAndFilter".
     */
    override fun loadSortAndFilter(tab: Int) {
        if (!isViewAttached) {
            return
        }
        getView()?.showProgress()
        compositeDisposable.add(dataManager
            .getFilterScreen(dataManager.getBaseUrl(), "storeSortAndFilter", tab)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ genericFiltersModel ->
                if (!isViewAttached) {
                    return@subscribe
                }
                getView()?.showFilters(genericFiltersModel)
                getView()?.hideProgress()
            }, { throwable ->
                if (!isViewAttached) {
                    return@subscribe
                }
                getView()?.hideProgress()
                // Network failures only hide the progress indicator; no message is shown.
                if (throwable is RetrofitException) {
                    // no specific handling for network errors
                }
            }))
    }

    /**
     * True from the moment a course request starts until its success callback runs.
     */
    private var loading = false
    /**
     * Start index of the next course page, sent with pageSize and advanced by pageSize after each
     * full page.
     */
    private var offset = 0
    /**
     * Create mutation text. After the query comes a mapper block that reshapes the result to
     * data.coupon, or to a null coupon when fabricate is missing.
     */
    private var createCouponQuery = "mutation (\$token: String!, \$name: String!, \$code: String!, \$startDateTime: String!, \$endDateTime: String!, \$amount: Float!, \$maxAmount: Float, \$couponType: EnumCouponType!, \$discountType: EnumCouponDiscountType!, \$creditMode: EnumCreditModeType, \$totalLimit: Int, \$userLimit: Int, \$minimumCartValueAllowed: Float, \$isApplicableToAllCourses: Boolean!, \$isApplicableToAllStudents: Boolean!, \$courseIds: [String], \$userIds: [String], \$appliedFiltersCourses: [FilterSelectionProjection], \$appliedFiltersUsers: [FilterSelectionProjection], \$isVisible: Boolean!, \$isActive: Boolean!) {\n" +
            "  mutationWithAuth(token: \$token) {\n" +
            "    fabricate {\n" +
            "      coupon(name: \$name, code: \$code, startDateTime: \$startDateTime, endDateTime: \$endDateTime, amount: \$amount, maxAmount: \$maxAmount, couponType: \$couponType, discountType: \$discountType, creditMode: \$creditMode, totalLimit: \$totalLimit, userLimit: \$userLimit, minimumCartValueAllowed: \$minimumCartValueAllowed, courseIds: \$courseIds, isApplicableToAllCourses: \$isApplicableToAllCourses, isApplicableToAllStudents: \$isApplicableToAllStudents, userIds: \$userIds, appliedFiltersUsers: \$appliedFiltersUsers, appliedFiltersCourses: \$appliedFiltersCourses, isVisible: \$isVisible, isActive: \$isActive) {\n" +
            "        name\n" +
            "        id\n" +
            "        code\n" +
            "        org {\n" +
            "          id\n" +
            "          name\n" +
            "        }\n" +
            "        createdBy {\n" +
            "          name\n" +
            "        }\n" +
            "      }\n" +
            "    }\n" +
            "  }\n" +
            "}\n" +
            "mapper<safejs-\n" +
            "if(!data.mutationWithAuth.fabricate){\n" +
            "  return {data:{coupon:null}}\n" +
            "}\n" +
            "return {data: {coupon: data.mutationWithAuth.fabricate.coupon}}\n" +
            "-js>\n"

    /**
     * Update mutation text. It selects the existing coupon by code and takes the same variables as
     * the create mutation; its mapper returns a null coupon when update or coupon is missing.
     */
    private var updateCouponQuery = "mutation (\$token: String!, \$code : String, \$name: String!, \$startDateTime: String!, \$endDateTime: String!, \$amount: Float!, \$maxAmount: Float, \$couponType: EnumCouponType!, \$discountType: EnumCouponDiscountType!, \$creditMode: EnumCreditModeType, \$totalLimit: Int, \$userLimit: Int, \$minimumCartValueAllowed: Float, \$isApplicableToAllCourses: Boolean!, \$isApplicableToAllStudents: Boolean!, \$courseIds: [String], \$userIds: [String], \$appliedFiltersCourses: [FilterSelectionProjection], \$appliedFiltersUsers: [FilterSelectionProjection], \$isVisible: Boolean!, \$isActive: Boolean!) {\n" +
            "  mutationWithAuth(token: \$token) {\n" +
            "      update {\n" +
            "      coupon(code: \$code){\n" +
            "      update(name: \$name, startDateTime: \$startDateTime, endDateTime: \$endDateTime, amount: \$amount, maxAmount: \$maxAmount, couponType: \$couponType, discountType: \$discountType, creditMode: \$creditMode, totalLimit: \$totalLimit, userLimit: \$userLimit, minimumCartValueAllowed: \$minimumCartValueAllowed, courseIds: \$courseIds, isApplicableToAllCourses: \$isApplicableToAllCourses, isApplicableToAllStudents: \$isApplicableToAllStudents, userIds: \$userIds, appliedFiltersUsers: \$appliedFiltersUsers, appliedFiltersCourses: \$appliedFiltersCourses, isVisible: \$isVisible, isActive: \$isActive) {\n" +
            "        name\n" +
            "        id\n" +
            "        code\n" +
            "        org {\n" +
            "          id\n" +
            "          name\n" +
            "        }\n" +
            "        createdBy {\n" +
            "          name\n" +
            "        }\n" +
            "      }\n" +
            "    }\n" +
            "  }\n" +
            "}}\n" +
            "mapper<safejs-\n" +
            "if(!data.mutationWithAuth.update || !data.mutationWithAuth.update.coupon){\n" +
            "  return {data:{coupon:null}}\n" +
            "}\n" +
            "return {data: {coupon: data.mutationWithAuth.update.coupon.update}}\n" +
            "-js>\n"

    /**
     * Update mutation that changes only appliedFiltersCourses on the coupon found by code.
     */
    private var updateCouponFiltersQuery = "mutation (\$token: String!, \$code : String, \$appliedFiltersCourses: [FilterSelectionProjection]) {\n" +
            "  mutationWithAuth(token: \$token) {\n" +
            "      update {\n" +
            "      coupon(code: \$code){\n" +
            "      update(appliedFiltersCourses: \$appliedFiltersCourses) {\n" +
            "        name\n" +
            "        id\n" +
            "        code\n" +
            "        org {\n" +
            "          id\n" +
            "          name\n" +
            "        }\n" +
            "        createdBy {\n" +
            "          name\n" +
            "        }\n" +
            "      }\n" +
            "    }\n" +
            "  }\n" +
            "}}\n" +
            "mapper<safejs-\n" +
            "if(!data.mutationWithAuth.update || !data.mutationWithAuth.update.coupon){\n" +
            "  return {data:{coupon:null}}\n" +
            "}\n" +
            "return {data: {coupon: data.mutationWithAuth.update.coupon.update}}\n" +
            "-js>\n"

    /**
     * Fixed page size. It is both the requested count and the threshold for deciding hasMore.
     */
    private var pageSize = 20
    /**
     * Starts true and is set true again by resetOffset, so the first page can always be requested.
     */
    private var hasMore = true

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
     * Only loadCourses with reset true calls this.
     */
    private fun resetOffset() {
        offset = 0
        setHasMore(true)
    }


    /**
     * isUpdate only chooses which mutation text is sent; the variables are built the same way in
     * both cases.
     */
    override fun createCoupon(model: CouponCreateModel?, isUpdate: Boolean) {
        compositeDisposable.add(dataManager
            .fetchCouponBaseAlt(createCouponVariables(model, isUpdate))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ model ->
                val message = model?.errors?.let { it[0].message }
                if (message != null) {
                    view?.showToastMessage(message)
                    return@subscribe
                }
                view?.showCreatedCoupon(model)
            }, {
                // Any failure of the request itself is reported as one generic string resource.
                view?.showErrorCode(R.string.something_went_wrong)
            }))
    }

    /**
     * Replaces the course filter selection of the coupon with the given code, using the
     * filters-only mutation.
     */
    override fun updateCouponCourses(coursesProjectionArray: JsonArray, couponCode: String) {
        compositeDisposable.add(
            dataManager
                .fetchCouponBaseAlt(
                    updateCouponFiltersVariables(
                        coursesProjectionArray,
                        couponCode
                    )
                )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ model ->
                    val message = model?.errors?.let { it[0].message }
                    if (message != null) {
                        view?.showToastMessage(message)
                        return@subscribe
                    }
                    view?.showUpdatedCoupon(model)
                }, {
                    view?.showErrorCode(R.string.something_went_wrong)
                })
        )
    }

    /**
     * Wraps the chosen mutation text and the shared variables into the query and variables body
     * that fetchCouponBaseAlt sends.
     */
    private fun createCouponVariables(
        model: CouponCreateModel?,
        isUpdate: Boolean
    ): JsonObject? {
        //build mutation query with variables
        val jsonObj = JsonObject()
        if (isUpdate) {
            jsonObj.addProperty("query", updateCouponQuery)
        } else {
            jsonObj.addProperty("query", createCouponQuery)
        }
        jsonObj.add("variables", buildCouponVariables(model))
        return jsonObj
    }

    private fun updateCouponFiltersVariables(
        coursesProjectionArray: JsonArray,
        couponCode: String
    ): JsonObject? {
        //build mutation query with variables
        val jsonObj = JsonObject()
        jsonObj.addProperty("query", updateCouponFiltersQuery)
        val couponFiltersModelVariables = JsonObject()
        // The token variable is filled from dataManager.getBaseUrl(), the same source
        // buildCouponVariables uses.
        couponFiltersModelVariables.addProperty("token", dataManager.getBaseUrl())
        couponFiltersModelVariables.addProperty("code", couponCode)
        couponFiltersModelVariables.add("appliedFiltersCourses", coursesProjectionArray)
        jsonObj.add("variables", couponFiltersModelVariables)
        return jsonObj
    }

    /**
     * Maps each CouponCreateModel field to the mutation variable of the same name. Gson stores a
     * null value as JSON null, so a null model still yields every key with a null value, plus the
     * token.
     */
    private fun buildCouponVariables(model: CouponCreateModel?): JsonObject {
        val couponModelVariables = JsonObject()
        couponModelVariables.addProperty("token", dataManager.getBaseUrl())
        couponModelVariables.addProperty("discountType", model?.discountType)
        couponModelVariables.addProperty("creditMode", model?.creditMode)
        couponModelVariables.addProperty("amount", model?.amount)
        couponModelVariables.addProperty("maxAmount", model?.maxAmount)
        couponModelVariables.addProperty("startDateTime", model?.startDateTime)
        couponModelVariables.addProperty("endDateTime", model?.endDateTime)
        couponModelVariables.addProperty("minimumCartValueAllowed", model?.minimumCartValueAllowed)
        couponModelVariables.addProperty("name", model?.name)
        couponModelVariables.addProperty("code", model?.code)
        couponModelVariables.addProperty("couponType", model?.couponType)
        couponModelVariables.addProperty("isApplicableToAllCourses", model?.isApplicableToAllCourses)
        couponModelVariables.addProperty("isApplicableToAllStudents", model?.isApplicableToAllStudents)
        couponModelVariables.addProperty("totalLimit", model?.totalLimit)
        couponModelVariables.addProperty("userLimit", model?.userLimit)
        couponModelVariables.addProperty("isVisible", model?.isVisible)
        couponModelVariables.add("appliedFiltersCourses", model?.appliedFiltersCourses)
        // appliedFiltersUsers is always sent as null, whatever the model holds.
        couponModelVariables.add("appliedFiltersUsers", null)
        couponModelVariables.add("courseIds", model?.courseIds)
        couponModelVariables.add("userIds", model?.userIds)
        couponModelVariables.addProperty("isActive", model?.isActive)

        // the token is left out of the logged variables
        val loggedVariables = couponModelVariables.deepCopy()
        loggedVariables.remove("token")
        Log.d("COUPON_COURSE", "variables: $loggedVariables  ")
        return couponModelVariables
    }

}
