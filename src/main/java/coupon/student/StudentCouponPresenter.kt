package coupon.student

import app.network.api.ApiDelegate
import app.rx.SchedulerProvider
import co.valmera.app.data.model.coupon.CouponCreateModel
import co.valmera.app.ui.base.BasePresenter
import ju.a_2
import mq.f_2
import mq.j_2
import javax.inject.Inject

class StudentCouponPresenter<V : StudentCouponView>
@Inject
constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: a_2
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable),
    StudentCouponPresenterContract<V> {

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
if(!data.mutationWithAuth.fabricate){
  return {data:{coupon:null}}
}
return {data: {coupon: data.mutationWithAuth.fabricate.coupon}}
-js>
"""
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
if(!data.mutationWithAuth.fabricate){
  return {data:{coupon:null}}
}
return {data: {coupon: data.mutationWithAuth.fabricate.coupon}}
-js>
"""

    private var offset = 0
    private var pageSize = 20
    override var loading: Boolean = false
    override var canLoadMore: Boolean = true

    override fun saveCoupon(
        couponCreateModel: CouponCreateModel?,
        isEdit : Boolean,
        ) {
            val payload = buildCouponMutationPayload(couponCreateModel, isEdit)

        compositeDisposable.b(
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
                    { /* failures are ignored */ }
                )
        )
    }

    override fun updateCouponFilters(studentsProjectionArray : f_2, couponCode : String) {
        val payload = buildUpdateFiltersPayload(studentsProjectionArray,couponCode)
        compositeDisposable.b(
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
                    { /* failures are ignored */ }
                )
        )
    }

    override fun fetchStudents(
        refresh: Boolean,
        search: String?,
        filters: HashMap<String, String>?
    ) {
        if (!isViewAttached()) return
        view?.showProgress()
        loading = true
        if (refresh) {
            resetPaging()
        }

        val payload = buildQueryPayload(filters, studentListQuery, search)

        compositeDisposable.b(
            dataManager
                .fetchOtherCard(payload)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { response ->
                        if (!isViewAttached()) return@subscribe
                        view?.hideProgress()
                        val errorMessage = response?.errors?.get(0)?.message
                        if (errorMessage != null) {
                            view?.showToastMessage(errorMessage)
                            return@subscribe
                        }
                        loading = false
                        val items = response?.data?.list
                        if (items != null) {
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
                        if (!isViewAttached()) return@subscribe
                        view?.hideProgress()
                    }
                )
        )
    }

    override fun fetchRecommendedFilters() {
      if (!isViewAttached()) return
        view?.showProgress()
        compositeDisposable.b(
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

    private fun resetPaging() {
        offset = 0
        canLoadMore = true
    }

    private fun buildCouponVariables(model: CouponCreateModel?): j_2 {
        val variablesObject = j_2()
        variablesObject.s("token", dataManager.getBaseUrl())

        variablesObject.s(
            "discountType",
            model?.discountType
        ) // mandatory

        variablesObject.s("creditMode", model?.creditMode) // optional

        variablesObject.r("amount", model?.amount) // mandatory

        variablesObject.r("maxAmount", model?.maxAmount) // optional

        variablesObject.s("startDateTime", model?.startDateTime) // mandatory

        variablesObject.s("endDateTime", model?.endDateTime) //mandatory

        variablesObject.r(
            "minimumCartValueAllowed",
            model?.minimumCartValueAllowed
        ) //optional

        variablesObject.s("name", model?.name) //mandatory

        variablesObject.s("code", model?.code) // mandatory

        variablesObject.s("couponType", model?.couponType) // mandatory

        variablesObject.q(
            "isApplicableToAllCourses",
            model?.isApplicableToAllCourses
        ) // mandatory

        variablesObject.q(
            "isApplicableToAllStudents",
            model?.isApplicableToAllStudents
        ) //mandatory

        variablesObject.r("totalLimit", model?.totalLimit) //optional

        variablesObject.r("userLimit", model?.userLimit) //optional

        variablesObject.q("isVisible", model?.isVisible) // mandatory

        variablesObject.p("appliedFiltersCourses", model?.appliedFiltersCourses) //optional

        variablesObject.p(
            "appliedFiltersUsers", model?.appliedFiltersUsers
        ) //optional

        variablesObject.q("isActive", model?.isActive) // mandatory

        return variablesObject
    }

    // Drops the surrounding brackets and adds each comma-separated value
    private fun parseFilterSelections(raw: String?): f_2 {
        val jsonArray = f_2()
        if (raw?.isNotEmpty() == true) {
            val tmp = raw.substring(startIndex = 1, endIndex = raw.length - 1)
            val ar = tmp.split(",").toTypedArray()
            for (i in ar.indices) {
                jsonArray.q(ar[i])
            }
        }
        return jsonArray
    }

    // The last selected value decides; "2" selects the new app downloads
    private fun resolveAppDownloadsType(values: f_2?): String {
        var string = "APP_DOWNLOADS"
        values?.forEach {
            string = "$it".substring(1,it.toString().length-1)
        }
        return if (string=="2") "NEW_APP_DOWNLOADS" else "APP_DOWNLOADS"
    }

    private fun buildCouponMutationPayload(
        ccr: CouponCreateModel?,
        isEdit : Boolean
    ): j_2 {
        val payload = j_2()

        if (isEdit) {
            payload.s("query", updateCouponQuery)
        } else {
            payload.s("query", createCouponQuery)
        }

        payload.p("variables", buildCouponVariables(ccr))
        return payload
    }

    private fun buildQueryPayload(
        filters: HashMap<String,String>?,
        query: String,
        search: String?,
    ): j_2 {
        val payload = j_2()
        payload.s("query", query)
        payload.p("variables", buildStudentListVariables(filters, search))
        return payload
    }


    private fun buildStudentListVariables(
        filters: HashMap<String,String>?,
        search:String?,
    ): j_2 {
        val variables = j_2()
        variables.s("token", dataManager.getBaseUrl())
        variables.r("limit", pageSize)
        variables.r("offset", offset)
        if (isStudentUser()) {
            variables.s("studentId", dataManager.getLastOpenedTab().toString())
        }


        val jsonArrayCourse = parseFilterSelections(filters?.get("courseId"))
        val jsonArrayBatch = parseFilterSelections(filters?.get("batchId"))
        val jsonArrayAppDownloads = parseFilterSelections(filters?.get("appDownloadId"))
        variables.s("appDownloads",resolveAppDownloadsType(jsonArrayAppDownloads))
        variables.p("batches", jsonArrayBatch)
        variables.s("sortKey", "created")
        variables.s("search",search)
        variables.p("courses",jsonArrayCourse)
        return variables
    }

    private fun buildUpdateFiltersPayload(appliedFiltersUsers: f_2?,code : String?): j_2 {
        val payload = j_2()
        payload.s("query", updateCouponFiltersQuery)
        val variables = j_2()
        variables.s("token",dataManager.getBaseUrl())
        variables.s("code",code)
        variables.p("appliedFiltersUsers",appliedFiltersUsers)
        payload.p("variables",variables)
        return payload
    }
}
