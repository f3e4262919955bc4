/*
 * Runs the coupon screen's student list and coupon saving: it pages through the organisation's
 * students with search and filter variables, loads recommended filters, creates or updates a
 * coupon, and rewrites a coupon's user filters. Each action builds a JSON payload of GraphQL query
 * text plus variables and sends it through the ApiDelegate on the io scheduler. Results reach the
 * attached view on the ui scheduler. Every subscription goes into the CompositeDisposable passed
 * to BasePresenter. Paging state is kept between fetchStudents calls, so a refresh must reset it
 * before the next payload is built.
 */
package coupon.student

import app.network.api.ApiDelegate
import scheduler.SchedulerProvider
import co.valmera.app.data.model.coupon.CouponCreateModel
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import javax.inject.Inject

class StudentCouponPresenter<V : StudentCouponView>
@Inject
constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable),
    StudentCouponPresenterContract<V> {

    /**
     * Requests one page of the org's students, each with their first 10 batch names and first 20
     * course names. The appended mapper script returns an empty list when withAuth is missing,
     * otherwise the students under data.list, the shape StudentListResponse reads.
     */
    private val studentListQuery = """query (${'$'}token: String!, ${'$'}limit: Int!, ${'$'}offset: Int! ,${'$'}sortKey:String!,${'$'}search:String,${'$'}courses:[String], ${'$'}batches:[String], ${'$'}appDownloads:EnumAppDownloadsType) {
 withAuth(token: ${'$'}token) {
user {org {students(limit:${'$'}limit, offset:${'$'}offset , sortKey:${'$'}sortKey ,search:${'$'}search, batches:${'$'}batches, courses:${'$'}courses, appDownloads:${'$'}appDownloads) {
user {
name
 mobile
imageUrl
id
 }
batches(limit:10, offset: 0){
name
}
myCourses(limit:20, offset:0){
name
}}}}}}
mapper<safejs-  
if(!data.withAuth){ 
return {data: {list:[]}}}
return {data: {list: data.withAuth.user.org.students, studentsCount: data.studentsCount}}-js>
"""

    /**
     * Creation mutation, used when saveCoupon gets isEdit false; its mapper returns a null coupon
     * when fabricate is missing.
     */
    private val createCouponQuery ="""mutation (${'$'}token: String!, ${'$'}name: String!, ${'$'}code: String!, ${'$'}startDateTime: String!, ${'$'}endDateTime: String!, ${'$'}amount: Float!, ${'$'}maxAmount: Float, ${'$'}couponType: EnumCouponType!, ${'$'}discountType: EnumCouponDiscountType!, ${'$'}creditMode: EnumCreditModeType, ${'$'}totalLimit: Int, ${'$'}userLimit: Int, ${'$'}minimumCartValueAllowed: Float, ${'$'}isApplicableToAllCourses: Boolean!, ${'$'}isApplicableToAllStudents: Boolean!, ${'$'}courseIds: [String], ${'$'}userIds: [String], ${'$'}appliedFiltersCourses: [FilterSelectionProjection], ${'$'}appliedFiltersUsers: [FilterSelectionProjection], ${'$'}isVisible: Boolean!, ${'$'}isActive: Boolean!) {
  mutationWithAuth(token: ${'$'}token) {
    fabricate {
      coupon(name: ${'$'}name, code: ${'$'}code, startDateTime: ${'$'}startDateTime, endDateTime: ${'$'}endDateTime, amount: ${'$'}amount, maxAmount: ${'$'}maxAmount, couponType: ${'$'}couponType, discountType: ${'$'}discountType, creditMode: ${'$'}creditMode, totalLimit: ${'$'}totalLimit, userLimit: ${'$'}userLimit, minimumCartValueAllowed: ${'$'}minimumCartValueAllowed, courseIds: ${'$'}courseIds, isApplicableToAllCourses: ${'$'}isApplicableToAllCourses, isApplicableToAllStudents: ${'$'}isApplicableToAllStudents, userIds: ${'$'}userIds, appliedFiltersUsers: ${'$'}appliedFiltersUsers, appliedFiltersCourses: ${'$'}appliedFiltersCourses, isVisible: ${'$'}isVisible, isActive: ${'$'}isActive) {
        name
        id
        code
        org {
          id
          name
        }
        createdBy {
          name
        }
      }
    }
  }
}
mapper<safejs-
if(!data.mutationWithAuth.fabricate){
  return {data:{coupon:null}}
}
return {data: {coupon: data.mutationWithAuth.fabricate.coupon}}
-js>
"""
    /**
     * Edit mutation: code selects the existing coupon through coupon(code:) and is not among the
     * fields passed to update, so the code itself is not changed. The mapper yields a null coupon
     * when update or coupon is missing.
     */
    private val updateCouponQuery = """mutation (${'$'}token: String!, ${'$'}code : String, ${'$'}name: String!, ${'$'}startDateTime: String!, ${'$'}endDateTime: String!, ${'$'}amount: Float!, ${'$'}maxAmount: Float, ${'$'}couponType: EnumCouponType!, ${'$'}discountType: EnumCouponDiscountType!, ${'$'}creditMode: EnumCreditModeType, ${'$'}totalLimit: Int, ${'$'}userLimit: Int, ${'$'}minimumCartValueAllowed: Float, ${'$'}isApplicableToAllCourses: Boolean!, ${'$'}isApplicableToAllStudents: Boolean!, ${'$'}courseIds: [String], ${'$'}userIds: [String], ${'$'}appliedFiltersCourses: [FilterSelectionProjection], ${'$'}appliedFiltersUsers: [FilterSelectionProjection], ${'$'}isVisible: Boolean!, ${'$'}isActive: Boolean!) {
  mutationWithAuth(token: ${'$'}token) {
      update {
      coupon(code: ${'$'}code){
      update(name: ${'$'}name, startDateTime: ${'$'}startDateTime, endDateTime: ${'$'}endDateTime, amount: ${'$'}amount, maxAmount: ${'$'}maxAmount, couponType: ${'$'}couponType, discountType: ${'$'}discountType, creditMode: ${'$'}creditMode, totalLimit: ${'$'}totalLimit, userLimit: ${'$'}userLimit, minimumCartValueAllowed: ${'$'}minimumCartValueAllowed, courseIds: ${'$'}courseIds, isApplicableToAllCourses: ${'$'}isApplicableToAllCourses, isApplicableToAllStudents: ${'$'}isApplicableToAllStudents, userIds: ${'$'}userIds, appliedFiltersUsers: ${'$'}appliedFiltersUsers, appliedFiltersCourses: ${'$'}appliedFiltersCourses, isVisible: ${'$'}isVisible, isActive: ${'$'}isActive) {
        name
        id
        code
        org {
          id
          name
        }
        createdBy {
          name
        }
      }
    }
  }
}}
mapper<safejs-
if(!data.mutationWithAuth.update || !data.mutationWithAuth.update.coupon){
  return {data:{coupon:null}}
}
return {data: {coupon: data.mutationWithAuth.update.coupon.update}}
-js>
"""
    /**
     * Narrower edit that passes only appliedFiltersUsers to update, so no other coupon field is
     * part of this request.
     */
    private val updateCouponFiltersQuery ="""mutation (${'$'}token: String!, ${'$'}code : String, ${'$'}appliedFiltersUsers: [FilterSelectionProjection]) {
  mutationWithAuth(token: ${'$'}token) {
      update {
      coupon(code: ${'$'}code){
      update(appliedFiltersUsers: ${'$'}appliedFiltersUsers) {
        name
        id
        code
        org {
          id
          name
        }
        createdBy {
          name
        }
      }
    }
  }
}}
mapper<safejs-
if(!data.mutationWithAuth.update || !data.mutationWithAuth.update.coupon){
  return {data:{coupon:null}}
}
return {data: {coupon: data.mutationWithAuth.update.coupon.update}}
-js>
"""

    /**
     * Start index of the next page; it advances by pageSize only after a full page arrives.
     */
    private var offset = 0
    private var pageSize = 20
    /**
     * True from the start of a fetchStudents request until either of its callbacks runs.
     */
    override var loading: Boolean = false
    /**
     * Set false once a page comes back shorter than pageSize; only a refresh sets it back to true
     * without a new response.
     */
    override var canLoadMore: Boolean = true

    /**
     * Sends the create or update mutation chosen by isEdit. If the first entry of response.errors
     * has a message, it is shown as a toast and onCouponSaved is not called; otherwise the whole
     * response goes to onCouponSaved. No progress indicator is shown, and loading and paging state
     * are left alone.
     */
    override fun saveCoupon(
        couponCreateModel: CouponCreateModel?,
        isEdit : Boolean,
        ) {
            val payload = buildCouponMutationPayload(couponCreateModel, isEdit)

        compositeDisposable.add(
            dataManager
                .fetchCouponBaseAlt(payload)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { response ->
                        val errorMessage = response?.errors?.get(0)?.message
                        if (errorMessage != null) {
                            view?.showToastMessage(errorMessage)
                        } else {
                            view.onCouponSaved(response)
                        }
                    },
                    { throwable -> view?.showToastMessage(throwable.message ?: throwable.toString()) }
                )
        )
    }

    /**
     * Same flow as saveCoupon, but it replaces only the user filters of the coupon with the given
     * code and reports success through onCouponFiltersUpdated.
     */
    override fun updateCouponFilters(studentsProjectionArray : JsonArray, couponCode : String) {
        val payload = buildUpdateFiltersPayload(studentsProjectionArray,couponCode)
        compositeDisposable.add(
            dataManager
                .fetchCouponBaseAlt(payload)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { response ->
                        val errorMessage = response?.errors?.get(0)?.message
                        if (errorMessage != null) {
                            view?.showToastMessage(errorMessage)
                        } else {
                            view.onCouponFiltersUpdated(response)
                        }
                    },
                    { throwable -> view?.showToastMessage(throwable.message ?: throwable.toString()) }
                )
        )
    }

    /**
     * Loads the next page, or the first page when refresh is true. With no attached view it
     * returns before setting loading, so no request is made and state is unchanged.
     */
    override fun fetchStudents(
        refresh: Boolean,
        search: String?,
        filters: HashMap<String, String>?
    ) {
        if (!isViewAttached()) return
        view?.showProgress()
        loading = true
        // This must run before the payload is built, because buildStudentListVariables reads
        // offset at that moment.
        if (refresh) {
            resetPaging()
        }

        val payload = buildQueryPayload(filters, studentListQuery, search)

        compositeDisposable.add(
            dataManager
                .fetchOtherCard(payload)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { response ->
                        loading = false
                        // loading is cleared before this check, so a view that detaches
                        // mid-request does not leave loading stuck at true.
                        if (!isViewAttached()) return@subscribe
                        view?.hideProgress()
                        val errorMessage = response?.errors?.get(0)?.message
                        // An error response leaves offset as it was, so the next call asks for the
                        // same page again.
                        if (errorMessage != null) {
                            view?.showToastMessage(errorMessage)
                            return@subscribe
                        }
                        // When the list is null, paging state is unchanged and showStudents is not
                        // called.
                        val items = response?.data?.list
                        if (items != null) {
                            // With pageSize 20 and offset 40: 20 items move offset to 60 and keep
                            // canLoadMore true; 7 items set canLoadMore false and leave offset at
                            // 40.
                            if (items.size < pageSize) {
                                canLoadMore = false
                            } else {
                                canLoadMore = true
                                offset += pageSize
                            }
                            view.showStudents(refresh, response)
                        }
                    },
                    { throwable ->
                        loading = false
                        // Failures only hide progress: no message is shown and offset stays put.
                        if (!isViewAttached()) return@subscribe
                        view?.hideProgress()
                    }
                )
        )
    }

    /**
     * Requests the "recommend" filters screen. Unlike fetchStudents, it does not touch loading or
     * paging, and a failure only hides progress.
     */
    override fun fetchRecommendedFilters() {
      if (!isViewAttached()) return
        view?.showProgress()
        compositeDisposable.add(
            dataManager.getFiltersScreen(dataManager.getBaseUrl(), "recommend")
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { genericFiltersModel ->
                        if (!isViewAttached()) return@subscribe
                        view?.showRecommendedFilters(genericFiltersModel)
                        view?.hideProgress()
                    },
                    { throwable ->
                        if (!isViewAttached()) return@subscribe
                        view?.hideProgress()
                    }
                )
        )
    }

    /**
     * Called only from fetchStudents on refresh; loading is not reset here because the caller has
     * already set it true.
     */
    private fun resetPaging() {
        offset = 0
        canLoadMore = true
    }

    /**
     * The same variables serve both mutations. Gson's addProperty and add store JSON null for a
     * null value, so with a null model every key except token is sent as null.
     */
    private fun buildCouponVariables(model: CouponCreateModel?): JsonObject {
        val variablesObject = JsonObject()
        variablesObject.addProperty("token", dataManager.getBaseUrl())

        variablesObject.addProperty(
            "discountType",
            model?.discountType
        ) // mandatory

        variablesObject.addProperty("creditMode", model?.creditMode) // optional

        variablesObject.addProperty("amount", model?.amount) // mandatory

        variablesObject.addProperty("maxAmount", model?.maxAmount) // optional

        variablesObject.addProperty("startDateTime", model?.startDateTime) // mandatory

        variablesObject.addProperty("endDateTime", model?.endDateTime) //mandatory

        variablesObject.addProperty(
            "minimumCartValueAllowed",
            model?.minimumCartValueAllowed
        ) //optional

        variablesObject.addProperty("name", model?.name) //mandatory

        variablesObject.addProperty("code", model?.code) // mandatory

        variablesObject.addProperty("couponType", model?.couponType) // mandatory

        variablesObject.addProperty(
            "isApplicableToAllCourses",
            model?.isApplicableToAllCourses
        ) // mandatory

        variablesObject.addProperty(
            "isApplicableToAllStudents",
            model?.isApplicableToAllStudents
        ) //mandatory

        variablesObject.addProperty("totalLimit", model?.totalLimit) //optional

        variablesObject.addProperty("userLimit", model?.userLimit) //optional

        variablesObject.addProperty("isVisible", model?.isVisible) // mandatory

        variablesObject.add("appliedFiltersCourses", model?.appliedFiltersCourses) //optional

        variablesObject.add(
            "appliedFiltersUsers", model?.appliedFiltersUsers
        ) //optional

        variablesObject.addProperty("isActive", model?.isActive) // mandatory

        return variablesObject
    }

    // Drops the surrounding brackets and adds each comma-separated value
    private fun parseFilterSelections(raw: String?): JsonArray {
        // Expects raw to be wrapped in one leading and one trailing character: "[a,b]" gives "a"
        // and "b", "[a, b]" gives "a" and " b", and "[]" gives one empty-string element rather
        // than an empty array. Null or empty input gives an empty array.
        val jsonArray = JsonArray()
        if (raw?.isNotEmpty() == true) {
            val tmp = raw.substring(startIndex = 1, endIndex = raw.length - 1)
            val ar = tmp.split(",").toTypedArray()
            for (i in ar.indices) {
                jsonArray.add(ar[i])
            }
        }
        return jsonArray
    }

    // The last selected value decides; "2" selects the new app downloads
    private fun resolveAppDownloadsType(values: JsonArray?): String {
        var string = "APP_DOWNLOADS"
        values?.forEach {
            // toString of a string JsonPrimitive includes its quotes, which this substring strips.
            string = "$it".substring(1,it.toString().length-1)
        }
        // Worked example: "[2]" yields "2" and so NEW_APP_DOWNLOADS, but "[1, 2]" yields " 2",
        // which does not equal "2" and gives APP_DOWNLOADS. An empty or null array keeps the
        // default.
        return if (string=="2") "NEW_APP_DOWNLOADS" else "APP_DOWNLOADS"
    }

    private fun buildCouponMutationPayload(
        ccr: CouponCreateModel?,
        isEdit : Boolean
    ): JsonObject {
        val payload = JsonObject()

        // Both branches get identical variables; only the query text differs.
        if (isEdit) {
            payload.addProperty("query", updateCouponQuery)
        } else {
            payload.addProperty("query", createCouponQuery)
        }

        payload.add("variables", buildCouponVariables(ccr))
        return payload
    }

    private fun buildQueryPayload(
        filters: HashMap<String,String>?,
        query: String,
        search: String?,
    ): JsonObject {
        val payload = JsonObject()
        payload.addProperty("query", query)
        payload.add("variables", buildStudentListVariables(filters, search))
        return payload
    }


    /**
     * Reads offset and pageSize as they stand when called, so any paging change must happen before
     * this.
     */
    private fun buildStudentListVariables(
        filters: HashMap<String,String>?,
        search:String?,
    ): JsonObject {
        val variables = JsonObject()
        variables.addProperty("token", dataManager.getBaseUrl())
        variables.addProperty("limit", pageSize)
        variables.addProperty("offset", offset)
        if (isStudentUser()) {
            variables.addProperty("studentId", dataManager.getLastOpenedTab().toString())
        }


        // Filter values arrive as bracketed strings under courseId, batchId and appDownloadId; a
        // missing key or null map yields an empty array.
        val jsonArrayCourse = parseFilterSelections(filters?.get("courseId"))
        val jsonArrayBatch = parseFilterSelections(filters?.get("batchId"))
        val jsonArrayAppDownloads = parseFilterSelections(filters?.get("appDownloadId"))
        // appDownloads is sent on every request, defaulting to APP_DOWNLOADS when no app-download
        // filter is chosen.
        variables.addProperty("appDownloads",resolveAppDownloadsType(jsonArrayAppDownloads))
        variables.add("batches", jsonArrayBatch)
        variables.addProperty("sortKey", "created")
        variables.addProperty("search",search)
        variables.add("courses",jsonArrayCourse)
        return variables
    }

    /**
     * Sends only token, code and appliedFiltersUsers, matching the variables
     * updateCouponFiltersQuery declares.
     */
    private fun buildUpdateFiltersPayload(appliedFiltersUsers: JsonArray?,code : String?): JsonObject {
        val payload = JsonObject()
        payload.addProperty("query", updateCouponFiltersQuery)
        val variables = JsonObject()
        variables.addProperty("token",dataManager.getBaseUrl())
        variables.addProperty("code",code)
        variables.add("appliedFiltersUsers",appliedFiltersUsers)
        payload.add("variables",variables)
        return payload
    }
}
