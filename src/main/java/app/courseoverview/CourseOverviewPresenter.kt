/*
 * Drives a course overview screen. Each public method builds a request: either a REST-style call
 * through ApiDelegate using getBaseUrl(), or a JSON body holding a GraphQL "query" string and its
 * "variables". The request runs on the io scheduler, and the result is handed to the attached view
 * on the ui scheduler. Every subscription is added to the shared CompositeDisposable, and most
 * callbacks return early when no view is attached. Coupon paging and upcoming-live paging share
 * one set of fields (pageOffset, pageSize, hasMore, loading), so resetting or advancing one also
 * moves the other. setLiveType must run before updateContentStatus, and openWebPage replays the
 * two calls whose failures pass a tagged Bundle to handleError.
 */
package app.courseoverview

import android.os.Build
import android.os.Bundle
import extensions.booleanToTriState
import extensions.isNotEmpty
import app.network.api.ApiDelegate
import co.april2019.ls.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.videostore.content.ContentBaseModel
import co.valmera.app.data.model.videostore.course.CourseListModel
import co.valmera.app.data.model.videostore.overview.CourseCouponApplyModel
import co.valmera.app.data.model.videostore.overview.CourseCouponsModel
import co.valmera.app.data.model.videostore.overview.CourseMaxDiscountCouponModel
import co.valmera.app.data.model.videostore.overview.GetOverviewModel
import co.valmera.app.data.model.videostore.overview.LikeResponseModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.AppConstants
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import content.ContentItem
import co.valmera.app.utils.DateUtils2 as TimeUtils
import javax.inject.Inject
import io.reactivex.disposables.CompositeDisposable
import scheduler.SchedulerProvider

/**
 * Presenter for a view of type V. The data manager, schedulers and disposable container are passed
 * to BasePresenter, and the isViewAttached, view and handleError members used below come from
 * there.
 */
class CourseOverviewPresenter<V : CourseOverviewView> @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), CourseOverviewContract<V> {

    /**
     * Stays true until a page arrives with fewer than pageSize items. resetPaging sets it back to
     * true, and callers read it through isHasMore.
     */
    private var hasMore = true
    /**
     * Set to true when loadCoupons or loadUpcomingLives starts. Nothing in this class clears it,
     * so isLoading keeps returning true until setLoading(false) is called.
     */
    private var loading = false
    /**
     * Offset of the next page to request, advanced by pageSize after each full page. Example: 20
     * items at offset 0 move it to 20. A following page of 7 items leaves it at 20 and sets
     * hasMore to false.
     */
    private var pageOffset = 0
    /**
     * Sent as the page limit, and also used as the threshold that decides whether a page was full.
     */
    private var pageSize = 20
    /**
     * Stays -1 until setLiveType is called. updateContentStatus compares it with the AGORA live
     * class type and, otherwise, sends it as the isAgora value.
     */
    private var liveType = -1

    /**
     * Tutor GraphQL query. It reads region, language and the course price for one course (with
     * optional ocvmId and bundlingId), a one-item coupon probe aliased hashCoupons, and a page of
     * tutor coupons with redeem counts. The script section between mapper<safejs- and -js>
     * rebuilds data through courseOverview and copies the total count onto it.
     */
    private val tutorOverviewQuery =
        "query (\$token: String!, \$limit: Int, \$offset: Int ,\$courseId:String!, \$ocvmId: Int, \$bundlingId: Int) {\n withAuth(token:\$token) {\nuser {\n   region\n   language\n  coursePrice(courseIds : [\$courseId], primaryCourseId:\"\", isBundlingCourse: false, ocvmId: \$ocvmId, bundlingId: \$bundlingId){\n   name\n   id\n   ifFeeHandledByTutor\n   handlingFactor\n   redeemableAmount\n   discount\n   price\n   taxGSTValue\n   igst\n   isTaxEnabled\n   bundlingCourseMeta\n  }\n  tutor {\n   id\n   hashCoupons : coupons(limit:1, offset:0){\n    id \n   }\n   coupons(limit:\$limit, offset:\$offset, courseIds:[\$courseId]) {\n     id\n     code\n     name\n     amount\n     discountType\n     couponType\n     maxAmount\n     totalLimit\n     userLimit\n     startDateTime\n     endDateTime\n     courseIds\n     isApplicableToAllCourses\n      totalRedeem: redeemCount(notInState: REVERSED,isTotalCount: true)\n      redeemCount(notInState: REVERSED,isTotalCount: false)\n}}}}}\nmapper<safejs-  \nif (data) {\nconst hashCoupon = data.withAuth.user.tutor.hashCoupons.length > 0;\nconst totalCount = data[\"tutor_\"+data.withAuth.user.tutor.id+\"_coupons_total\"]\ndata = courseOverview(data.withAuth.user.tutor.coupons, data.withAuth.user.coursePrice, totalCount, false, hashCoupon,\"primaryCourseId\", 0, data.withAuth.user.region, data.withAuth.user.language,'','',0,0,0,null,data.withAuth.user.coursePrice[0].bundlingCourseMeta);\nif (data) {\ndata.totalCount = totalCount; }}\n-js>\n"
    /**
     * Student coupon-page query. It reads a page of student coupons, the count of hidden coupons
     * for the course, and the first CLAIMED redeem. When there is no redeem, the script
     * substitutes an object with a null coupon and id before calling couponApplyAndRemove.
     */
    private val studentCouponsQuery =
        "query (\$token: String!, \$limit: Int, \$offset: Int ,\$courseId:String) {\n withAuth(token:\$token) {\nuser {\n   region\n   language\n  id\n  student {\n   id\n   inVisibleCouponCount(courseId: \$courseId)\n   coupons(limit:\$limit, offset:\$offset, courseIds:[\$courseId]) {\n     id\n     code\n     name\n     amount\n     discountType\n     couponType\n     maxAmount\n     totalLimit\n     startDateTime\n     endDateTime\n     courseIds\n     isApplicableToAllCourses\n}}\n  redeems(courseIds:[\$courseId], state: CLAIMED){ \n   id\n   coupon{\n     id\n     code\n     name\n     amount\n     discountType\n     couponType\n     maxAmount\n     totalLimit\n     startDateTime\n     endDateTime\n     courseIds\n     isApplicableToAllCourses\n    }\n}}}}\nmapper<safejs-  \nconst inVisibleCouponCount = data.withAuth.user.student.inVisibleCouponCount;\nconst redeems = data.withAuth.user.redeems &&  data.withAuth.user.redeems.length ? data.withAuth.user.redeems[0] : {coupon: null, id: null};\nconst totalCount = data[\"student_\"+data.withAuth.user.student.id+\"_coupons_total\"];\ndata = couponApplyAndRemove(data.withAuth.user.student.coupons, redeems.coupon, redeems.id, totalCount, data.withAuth.user.region, 0, data.withAuth.user.language);\nif (data) {\ndata.totalCount = totalCount;data.inVisibleCouponCount = inVisibleCouponCount; }\n-js>\n"
    /**
     * Student overview query. It reads course price (primary course and bundling flag), the
     * hashCoupons probe, the hidden coupon count and the CLAIMED redeem. The script wraps that
     * redeem's coupon in a one-item list and, when a redeem id exists, copies it onto both
     * data.label and the first coupon.
     */
    private val studentOverviewQuery =
        "query (\$token: String!, \$courseId:String!, \$primaryCourseId: String, \$isBundlingCourse: Boolean) {\n withAuth(token:\$token) {\nuser {\n   region\n   language\n  coursePrice(courseIds: [\$courseId], primaryCourseId: \$primaryCourseId, isBundlingCourse: \$isBundlingCourse){\n   id\n   handlingFactor\n   ifFeeHandledByTutor\n   redeemableAmount\n   discount\n   price\n   name\n   taxGSTValue\n   igst\n   isTaxEnabled\n  }\n  student{\n     hashCoupons : coupons(limit:1,offset: 0){\n       id\n      }\n      inVisibleCouponCount(courseId: \$courseId)\n   }\n  redeems(courseIds: [\$courseId], state: CLAIMED){ \n    id\n   coupon{\n     id\n     code\n     name\n     amount\n     discountType\n     couponType\n     maxAmount\n     totalLimit\n     userLimit\n     startDateTime\n     endDateTime\n     courseIds\n      totalRedeem: redeemCount(notInState: REVERSED,isTotalCount: true)\n      redeemCount(notInState: REVERSED,isTotalCount: false)\n     isApplicableToAllCourses\n    }\n   }\n }}}\nmapper<safejs-  \nconst hashCoupon = data.withAuth.user.student.hashCoupons.length > 0;\nconst inVisibleCouponCount = data.withAuth.user.student.inVisibleCouponCount;\nconst coupon = data.withAuth.user.redeems && data.withAuth.user.redeems.length ? [data.withAuth.user.redeems[0].coupon] : null;\nconst redeemId = data.withAuth.user.redeems && data.withAuth.user.redeems.length ? data.withAuth.user.redeems[0].id : null;\ndata = courseOverview(coupon, data.withAuth.user.coursePrice, 0, true, hashCoupon, null, inVisibleCouponCount, data.withAuth.user.region, data.withAuth.user.language);\nif (redeemId) {\ndata.label.redeemId = redeemId ;\ndata.coupons[0].coupon.redeemId = redeemId }\n-js>\n"
    /**
     * Redeems a coupon by code for one course. $redeemId is passed as redemptionId, and the script
     * returns the redeem result, or null when no coupon matched the code.
     */
    private val redeemCouponMutation =
        "mutation(\$token: String!,\$code: String!, \$courseId: String, \$redeemId: String){\n  mutationWithAuth(token:\$token){\n    update{\n      coupon(code:\$code){\n        redeem(courseIds:[\$courseId],redemptionId: \$redeemId, isBundlingCourse: false){\n        id\n      }\n    }\n  }\n}}\nmapper<safejs-\ndata = data.mutationWithAuth.update.coupon ? data.mutationWithAuth.update.coupon.redeem : null  ;\n-js>"
    /**
     * Reverses a redemption of the coupon with the given code, identified by $redemptionId. The
     * script returns id and state, or null when the coupon lookup is empty.
     */
    private val reverseCouponMutation =
        "mutation(\$token: String!,\$code: String!,\$redemptionId: String){\n  mutationWithAuth(token:\$token){\n    update {\n      coupon(code:\$code){\n        reverse(reason: \"Reverse by Android user\", redemptionId :\$redemptionId) {\n        id\n        state\n      }\n    }\n  }\n}}\nmapper<safejs-\ndata = data.mutationWithAuth.update.coupon ? data.mutationWithAuth.update.coupon.reverse : null  ;\n-js>"

    /**
     * Asks for the student's coupons and optimumCoupon for a list of course ids. The script
     * returns {data:null} if any link from withAuth down to optimumCoupon is missing; otherwise it
     * lifts optimumCoupon to the top of data and deletes withAuth.
     */
    private val optimumCouponQuery =
        "query (\$token: String!, \$courseIds: [String]!) {\n  withAuth(token: \$token) {\n    user {\n      id\n      student {\n        id\n        coupons(courseIds: \$courseIds) {\n          name\n          code\n        }\n        optimumCoupon(courseIds: \$courseIds) {\n          coupon {\n            code\n            name\n          }\n          maxDiscount\n          hasCoupon\n        }\n      }\n    }\n  }\n}\nmapper<safejs-\nif(!(data && data.withAuth && data.withAuth.user && data.withAuth.user.student\n&& data.withAuth.user.student.optimumCoupon)){\n  return {data:null};\n}\ndata.optimumCoupon = data.withAuth.user.student.optimumCoupon;\ndelete data.withAuth\n-js>"

    /**
     * Loads the overview through the REST call and shows it together with
     * dataManager.getOverviewStates().
     */
    override fun loadCourseOverview(courseId: Int, shouldStoreEvent: Boolean, bundlingId: Int?) {

        // Checked before showProgress so that a detached presenter neither touches the view nor
        // starts the request.
        if (!isViewAttached) {
            return
        }
        view.showProgress()

        compositeDisposable.add(
            dataManager.getOnlineBatchOverview(
                dataManager.getBaseUrl(),
                courseId,
                shouldStoreEvent, bundlingId
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ getOverviewModel: GetOverviewModel ->

                    if (!isViewAttached) {
                        return@subscribe
                    }

                    // Progress is hidden before showOverview, so the view is never left with a
                    // spinner over loaded data.
                    view.hideProgress()
                    view.showOverview(getOverviewModel.overviewModel, dataManager.getOverviewStates())

                }, { throwable: Throwable ->

                    if (!isViewAttached) {
                        return@subscribe
                    }

                    view.hideProgress()

                    // A 406 status shows the server's errorMessage directly. All other failures go
                    // to handleError. A throwable that is not a RetrofitException reaches
                    // handleError as null through the as? cast.
                    if (throwable is RetrofitException && (throwable as RetrofitException?)?.statusCode == 406) {
                        view.showError((throwable as RetrofitException?)?.errorMessage)
                    } else {
                        // The PARAM_COURSE_ID key and the API_GET_OVERVIEW tag are the ones
                        // openWebPage reads back to call this method again.
                        val params = Bundle().apply {
                            putInt("PARAM_COURSE_ID", courseId)
                        }
                        handleError(throwable as? RetrofitException, params, "API_GET_OVERVIEW")
                    }
                })
        )
    }

    /**
     * Marks the course as added by sending courseId and status YES, then tells the view through
     * onAddedToLibrary. This method does not check isViewAttached before subscribing; only the
     * callbacks check it.
     */
    override fun addCourseToLibrary(courseId: Int) {

        compositeDisposable.add(
            dataManager.addCourseToLibrary(
                dataManager.getBaseUrl(),
                buildCourseParams(courseId)
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ baseResponseModel ->

                    if (!isViewAttached) {
                        return@subscribe
                    }

                    view.onAddedToLibrary()
                }, { throwable ->

                    if (!isViewAttached) {
                        return@subscribe
                    }

                    view.hideProgress()

                    // Carries the course id under the API_ADD_COURSE_TO_LIBRARY tag, so
                    // openWebPage can repeat this call from the Bundle.
                    val params = Bundle().apply {
                        putInt("PARAM_COURSE_ID", courseId)
                    }
                    handleError(throwable as? RetrofitException, params, "API_ADD_COURSE_TO_LIBRARY")
                })
        )
    }

    /**
     * Fetches the student overview query (see buildCouponListRequest) and passes the whole
     * response to showCouponList. It does not touch the paging state.
     */
    override fun loadCouponList(courseId: Int) {

        if (!isViewAttached) {
            return
        }

        compositeDisposable.add(
            dataManager.fetchCourseCoupons(buildCouponListRequest(courseId))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ couponListResponse: CourseCouponsModel? ->
                    if (!isViewAttached) {
                        return@subscribe
                    }

                    val error = couponListResponse?.errors
                    if (error != null) {

                        // Only the first error is used. A missing message becomes the text "null",
                        // and the case-insensitive check that follows suppresses it, so errors
                        // without a message show nothing.
                        val errorMessage: String = error[0].message ?: "null"

                        if (!errorMessage.equals("null", true)) {
                            view.showToastMessage(errorMessage)
                        }

                    } else {
                        view.showCouponList(couponListResponse)
                    }

                }, { throwable: Throwable ->
                    if (!isViewAttached) {
                        return@subscribe
                    }

                    // Non-Retrofit failures, and Retrofit failures without a message, end silently
                    // with no feedback on the view.
                    if (throwable is RetrofitException) {
                        val errorMessage = (throwable as RetrofitException?)?.errorMessage
                        if (errorMessage != null) {
                            view.showToastMessage(errorMessage)
                        }
                    }
                })
        )
    }

    /**
     * Loads one page of coupons. courseUserId does two jobs: it is sent as ocvmId, and it picks
     * which view method receives the result. A value of -1 both leaves ocvmId out of the variables
     * and routes the result to showAllCoupons.
     */
    override fun loadCoupons(reset: Boolean, courseId: Int, isTutor: Boolean, courseUserId: Int, bundlingId: Int?) {
        if (!isViewAttached) {
            return
        }

        loading = true

        // Resetting must come before buildCourseOverviewRequest, because the variables read
        // pageOffset when the request is built. A reset request therefore always asks for offset
        // 0.
        if (reset) {
            resetPaging()
        }

        compositeDisposable.add(
            dataManager.fetchCourseCoupons(
                buildCourseOverviewRequest(
                    courseId,
                    courseUserId,
                    bundlingId
                )
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ couponOverviewResponse: CourseCouponsModel? ->

                    if (!isViewAttached) {
                        return@subscribe
                    }

                    val error = couponOverviewResponse?.errors
                    if (error != null) {

                        val errorMessage: String = error[0].message ?: "null"

                        if (!errorMessage.equals("null", true)) {
                            view.showToastMessage(errorMessage)
                        }

                    } else {
                        //updating pagination params
                        val list = couponOverviewResponse?.data?.couponsList;
                        // When the list is null, paging state stays as it was, but the response
                        // still goes to the view below.
                        if (list != null) {
                            // Example with pageSize 20: a page of 20 advances pageOffset by 20 and
                            // keeps hasMore true. A page of 19 or fewer sets hasMore to false
                            // without moving the offset.
                            if (list.size < pageSize) {
                                hasMore = false;
                            } else {
                                hasMore = true
                                pageOffset += pageSize
                            }
                        }

                        if (courseUserId != -1) {
                            view.showCourseCoupons(reset, couponOverviewResponse, courseUserId)
                        } else {
                            view.showAllCoupons(reset, couponOverviewResponse, isTutor)
                        }
                    }

                }, { throwable: Throwable ->

                    if (!isViewAttached) {
                        return@subscribe
                    }

                    // Every failure, whatever its cause, shows the same generic string resource.
                    view.showMessage(ValmeraApplication.instance.getString(R.string.something_went_wrong))
                })
        )
    }

    /**
     * Loads upcoming live sessions page by page, using the same offset, size and hasMore fields as
     * loadCoupons. isUserCourse is converted by booleanToTriState before being sent.
     */
    override fun loadUpcomingLives(reset: Boolean, courseId: Int, isUserCourse: Boolean?) {
        if (!isViewAttached) {
            return
        }

        loading = true

        if(reset){
            resetPaging()
        }

        // pageSize and pageOffset are read when this call is made, which is after any resetPaging
        // above.
        compositeDisposable.add(
            dataManager.getUpcomingLive(
                dataManager.getBaseUrl(), courseId, booleanToTriState(isUserCourse), pageSize, pageOffset
            ).subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    if (!isViewAttached) {
                        return@subscribe
                    }
                    // If the response or its list is null, neither paging state nor the view
                    // changes.
                    if (it?.upcomingDataModel?.upcomingLiveModelList != null) {
                        when {
                            it.upcomingDataModel?.upcomingLiveModelList!!.size < pageSize -> hasMore = false
                            else -> {
                                hasMore = true
                                pageOffset += pageSize
                            }
                        }
                        view.showUpcomingLives(reset, it.upcomingDataModel?.upcomingLiveModelList)
                    }

                }, {
                    if (!isViewAttached) {
                        return@subscribe
                    }
                    // Retrofit failures show their errorMessage, or an empty string if there is
                    // none. All other failures show an empty string.
                    val errorMessage: String = if (it is RetrofitException) {
                        it.errorMessage ?: ""
                    } else {
                        ""
                    }
                    view.showMessage(errorMessage)
                })
        )
    }

    /**
     * Deletes a live session for the content. The liveType field picks which endpoint is called,
     * so setLiveType must have run first; otherwise liveType is still -1 and the second branch is
     * used.
     */
    override fun updateContentStatus(contentId: Int) {
        view.showProgress()
        // The AGORA type uses deleteLiveSessionCreate. Every other value, including -1, uses
        // deleteLiveSession with that value sent as isAgora.
        val observable = if (liveType == AppConstants.LiveClassType.AGORA.liveClassType)
            dataManager.deleteLiveSessionCreate(dataManager.getBaseUrl(), contentId)
        else
            dataManager.deleteLiveSession(dataManager.getBaseUrl(), contentId, buildAgoraParams(liveType))

        compositeDisposable.add(observable
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ response ->

                if (!isViewAttached) {
                    return@subscribe
                }

                view.hideProgress()
                // onContentUpdated runs on every success. The toast follows only when the response
                // message is not empty.
                view.onContentUpdated()

                if (response.message.isNotEmpty()) {
                    view.showToastMessage(response.message)
                }

            }, { throwable ->

                if (!isViewAttached) {
                    return@subscribe
                }

                view.hideProgress()
                if (throwable is RetrofitException) {
                    val errorMessage = (throwable as RetrofitException?)?.errorMessage
                    if (errorMessage != null) {
                        view.showToastMessage(errorMessage)
                    }
                }

            })
        )
    }

    /**
     * Fetches the best coupon for the course and passes the result, possibly null, to
     * showMaxDiscountCoupon. Failures are swallowed with no view change.
     */
    override fun loadMaxDiscountCoupon(courseId: Int) {
        if (!isViewAttached) {
            return
        }

        compositeDisposable.add(
            dataManager.fetchMaxDiscountCoupon(buildMaxDiscountRequest(courseId))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ courseMaxDiscountCouponModel: CourseMaxDiscountCouponModel? ->
                    if (!isViewAttached) {
                        return@subscribe
                    }
                    view.showMaxDiscountCoupon(courseMaxDiscountCouponModel)
                }, {

                })
        )
    }

    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    /**
     * Returns paging to the first page. Both loadCoupons and loadUpcomingLives call this when
     * reset is true.
     */
    fun resetPaging() {
        pageOffset = 0
        setHasMore(true)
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

    /**
     * Sends the like status for the course. The server message is shown as a toast. updateLikeView
     * runs only when the response data carries a non-null status, and failures show nothing.
     */
    override fun updateLikeStatus(courseId: Int, status: Int) {
        if (!isViewAttached) {
            return
        }

        compositeDisposable.add(
            dataManager.updateCourseLike(
                dataManager.getBaseUrl(),
                buildLikeVariables(courseId, status)
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response: LikeResponseModel ->
                    if (!isViewAttached) {
                        return@subscribe
                    }

                    view.showToastMessage(response.message)
                    response.data?.status?.let {
                        view.updateLikeView(it)
                    }

                }, { throwable: Throwable ->

                    if (!isViewAttached) {
                        return@subscribe
                    }
                })
        )
    }

    /**
     * Fetches a course list from the given url and shows it tagged with courseId. Failures are
     * ignored.
     */
    override fun loadCourseList(courseId: Int, url: String) {
        compositeDisposable.add(
            dataManager.getCourseListByUrl(dataManager.getBaseUrl(), url)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response: CourseListModel ->
                    if (!isViewAttached) {
                        return@subscribe
                    }
                    view.showCourseList(courseId, response.courseList)
                }, { throwable: Throwable ->
                    if (!isViewAttached) {
                        return@subscribe
                    }

                })
        )
    }

    /**
     * Passes the id straight to dataManager.releaseSession.
     */
    override fun storeSelectedCourse(id: String) {
        dataManager.releaseSession(id)
    }

    /**
     * Turns the content model into a ContentItem and hands it to dataManager.saveContentItem.
     */
    override fun saveDownloadableContent(contentBaseModel: ContentBaseModel, courseId: Int, pdfUrl: String?) {
        dataManager.saveContentItem(toDownloadableContent(contentBaseModel, courseId, pdfUrl))
    }

    /**
     * Builds the item stored for download. It is typed VIDEO unless a pdfUrl is given, in which
     * case it becomes a DOCUMENT whose filePath is that url.
     */
    private fun toDownloadableContent(
        contentBaseModel: ContentBaseModel,
        courseId: Int,
        pdfUrl: String?
    ): ContentItem {
        // Any exception while parsing the duration text falls back to the model's millisecond
        // duration, so a malformed value never stops the save.
        val duration = try {
          TimeUtils.parseDuration(contentBaseModel.duration)
        } catch (e: Exception) {
            contentBaseModel.durationInMiliSecond
        }

        return ContentItem(
            contentBaseModel.id.toString(),
            contentBaseModel.name,
            contentBaseModel.description,
            contentBaseModel.status ?: -1,
            AppConstants.ContentType.VIDEO.value.toString(),
            contentBaseModel.url,
            courseId,
            contentBaseModel.vidKey,
            duration,
            contentBaseModel.courseName,
            contentBaseModel.expiryDate,
            0,
            0L,
            contentBaseModel.originalCourseId,
        ).apply {
            host = contentBaseModel.host
            lastSeek = contentBaseModel.lastSeek
            videoCountAvailable = contentBaseModel.videoCountAvailable ?: -1
            videoDurationAvailable = contentBaseModel.videoDurationAvailable
            videoMaxDuration = contentBaseModel.videoMaxDuration
            videoMaxCount = contentBaseModel.videoMaxCount
            // -1 means no limit. Example: videoMaxCount 5 gives flag 1, and -1 gives flag 0. The
            // duration flag follows the same rule with -1L.
            videoMaxCountFlag =
                if (contentBaseModel.videoMaxCount == -1) 0 else 1
            videoMaxDurationFlag =
                if (contentBaseModel.videoMaxDuration == -1L) 0 else 1
            securedDownloads = contentBaseModel.securedDownloads
            // Progress, bytes and the path fields start at -1 or "-1" for a download that has not
            // begun. filePath may be replaced below.
            progress = -1
            downloadedBytes = -1L
            localPath = "-1"
            checksum = "-1"
            filePath = "-1"
            thumbnail = "-1"

            // When pdfUrl is present, it overrides the "-1" filePath and the VIDEO type set above,
            // and the outside-app PDF download flag is copied over.
            if (pdfUrl != null) {
                filePath = pdfUrl
                type = AppConstants.ContentType.DOCUMENT.value.toString()
                isAllowOutSideAppPdfDownload =
                    contentBaseModel.isAllowOutSideAppPdfDownload
            }
        }
    }

    /**
     * Returns whatever dataManager.getContentCount gives for the id.
     */
    override fun getContentStatus(id: String): Int = dataManager.getContentCount(id)

    override fun setLiveType(type: Int) {
        liveType = type
    }

    /**
     * Redeems a coupon code for the course. A non-blank id is sent as redeemId. On success, the
     * code and the returned id go to onCouponApplied.
     */
    override fun applyCoupon(code: String, courseId: Int, id: String?) {
        if (!isViewAttached) {
            return
        }
        view.showProgress()
        compositeDisposable.add(
            dataManager.applyCourseCoupon(
                buildApplyCouponRequest(
                    courseId, code, id
                )
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { couponApplyResponse: CourseCouponApplyModel? ->
                        if (!isViewAttached) {
                            return@subscribe
                        }
                        view.hideProgress()
                        // If errors exist, the first error's message is shown and onCouponApplied
                        // is skipped. If that message is null, the success path runs even though
                        // errors are present.
                        val errorMessage = couponApplyResponse?.errors?.get(0)?.message
                        if (errorMessage != null) {
                            view.showToastMessage(errorMessage)
                        } else {
                            view.onCouponApplied(
                                code,
                                couponApplyResponse?.data?.id
                            )
                        }
                    },
                    { throwable: Throwable ->
                        if (!isViewAttached) {
                            return@subscribe
                        }
                        view.hideProgress()
                        if (throwable is RetrofitException) {
                            val errorMessage = (throwable as RetrofitException?)?.errorMessage
                            if (errorMessage != null) {
                                view.showToastMessage(errorMessage)
                            }
                        }
                    })
        )
    }

    /**
     * Reverses a redemption. It sends the reverse mutation through the same applyCourseCoupon call
     * used for redeeming, and reports the code and the returned id through onCouponRedeemed.
     */
    override fun reverseCouponRedemption(code: String, redeemId: String) {
        if (!isViewAttached) {
            return
        }
        view.showProgress()
        compositeDisposable.add(
            dataManager.applyCourseCoupon(
                buildReverseRequest(
                    redeemId, code
                )
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { couponApplyResponse: CourseCouponApplyModel? ->
                        if (!isViewAttached) {
                            return@subscribe
                        }
                        view.hideProgress()
                        // Same rule as applyCoupon: only a non-null first error message blocks the
                        // success callback.
                        val errorMessage = couponApplyResponse?.errors?.get(0)?.message
                        if (errorMessage != null) {
                            view.showToastMessage(errorMessage)
                        } else {
                            view.onCouponRedeemed(
                                code,
                                couponApplyResponse?.data?.id
                            )
                        }
                    },
                    { throwable: Throwable ->
                        if (!isViewAttached) {
                            return@subscribe
                        }
                        view.hideProgress()
                        if (throwable is RetrofitException) {
                            val errorMessage = (throwable as RetrofitException?)?.errorMessage
                            if (errorMessage != null) {
                                view.showToastMessage(errorMessage)
                            }
                        }
                    })
        )
    }

    /**
     * Posts an event as JSON. eventName is sent under "contentId", status under "contentType", and
     * the device model under "deviceName". The response and any error are both discarded.
     */
    override fun logEvent(courseId: Int, eventName: Int, status: Int) {
        val eventJson = JsonObject()
        eventJson.addProperty("courseId", courseId)
        eventJson.addProperty("contentId", eventName)
        eventJson.addProperty("deviceName", Build.MODEL)
        eventJson.addProperty("contentType", status)
        compositeDisposable.add(dataManager.addOfflineContent(
            dataManager.getBaseUrl(),
            eventJson
        )
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(
                { response: BaseResponseModel? -> run {} },
                { error: Throwable? -> run {} }
            ))
    }

    /**
     * Repeats a call using the tag and Bundle built by loadCourseOverview or addCourseToLibrary.
     * Unknown tags do nothing. A null bundle with a known tag fails on the !! assertion.
     */
    override fun openWebPage(bundle: Bundle?, apiTag: String?) {
        when(apiTag) {
            "API_GET_OVERVIEW" -> {
                val courseId = bundle!!.getInt("PARAM_COURSE_ID")
                // The Bundles built in this class never store PARAM_TO_STORE_EVENT, so for them
                // this reads the default, false.
                val storeEvent = bundle.getBoolean("PARAM_TO_STORE_EVENT", false)
                loadCourseOverview(courseId, storeEvent)
            }
            "API_ADD_COURSE_TO_LIBRARY" -> {
                val courseId = bundle!!.getInt("PARAM_COURSE_ID")
                addCourseToLibrary(courseId)
            }
        }
    }

    private fun buildCourseParams(courseId: Int): JsonObject {

        val courseJson = JsonObject()
        courseJson.addProperty("courseId", courseId)
        // The course id is sent as a number here, while the GraphQL variable builders below send
        // it as a string.
        courseJson.addProperty("status", AppConstants.YesNo.YES.value)
        return courseJson
    }

    private fun buildLikeVariables(courseId: Int, status: Int): JsonObject {

        val likeJson = JsonObject()
        likeJson.addProperty("courseId", courseId)
        likeJson.addProperty("status", status)

        return likeJson
    }

    private fun buildReverseVariables(redemptionId: String, couponCode: String): JsonObject {

        val reverseJson = JsonObject()
        // This JSON body and the builders below fill the token variable from
        // dataManager.getBaseUrl().
        reverseJson.addProperty("token", dataManager.getBaseUrl())
        // These key names match the $redemptionId and $code variables of reverseCouponMutation.
        reverseJson.addProperty("redemptionId", redemptionId)
        reverseJson.addProperty("code", couponCode)
        return reverseJson
    }

    private fun buildApplyCouponVariables(
        courseId: Int, code: String, redeemId: String?
    ): JsonObject {
        val applyCouponJson = JsonObject()
        applyCouponJson.addProperty("token", dataManager.getBaseUrl())
        applyCouponJson.addProperty("courseId", courseId.toString())
        applyCouponJson.addProperty("code", code)
        // redeemId is left out when it is null or only whitespace. Example: "  " is omitted, while
        // "r1" is sent and reaches the mutation as redemptionId.
        if (redeemId != null && !redeemId.trim().isBlank()) applyCouponJson.addProperty(
            "redeemId", redeemId
        )
        return applyCouponJson
    }

    /**
     * Puts the course id as a single string inside a JSON array, matching the [String]! courseIds
     * variable of optimumCouponQuery.
     */
    private fun buildCourseIdsVariables(courseId: Int): JsonObject {
        val optimumCouponJson = JsonObject()
        optimumCouponJson.addProperty("token", dataManager.getBaseUrl())
        val courseIdsArray = JsonArray()
        courseIdsArray.add(courseId.toString())
        optimumCouponJson.add("courseIds", courseIdsArray)
        return optimumCouponJson
    }

    /**
     * The same id is sent as both courseId and primaryCourseId, and isBundlingCourse is fixed to
     * false, for studentOverviewQuery.
     */
    private fun buildCouponListVariables(courseId: Int): JsonObject {
        val applyCouponJson = JsonObject()
        applyCouponJson.addProperty("token", dataManager.getBaseUrl())
        applyCouponJson.addProperty("courseId", courseId.toString())
        applyCouponJson.addProperty(
            "primaryCourseId",
            courseId.toString()
        )
        applyCouponJson.addProperty("isBundlingCourse", false)
        return applyCouponJson
    }

    /**
     * limit and offset come from the shared paging fields at build time. ocvmId and bundlingId are
     * added only when they differ from -1.
     */
    private fun buildCourseOverviewVariables(courseId: Int, ocvmId: Int, bundlingId: Int?): JsonObject {
        val variableJson = JsonObject()
        variableJson.addProperty("token", dataManager.getBaseUrl())
        variableJson.addProperty("limit", pageSize)
        variableJson.addProperty("offset", pageOffset)
        variableJson.addProperty("courseId", courseId.toString())
        if (ocvmId != -1) variableJson.addProperty("ocvmId", ocvmId)
        if (bundlingId != -1) variableJson.addProperty("bundlingId", bundlingId)
        return variableJson
    }

    private fun buildAgoraParams(isAgora: Int?): JsonObject {
        val agoraParams = JsonObject()
        agoraParams.addProperty("isAgora", isAgora)
        return agoraParams
    }

    private fun buildApplyCouponRequest(
        courseId: Int, code: String, redeemId: String?
    ): JsonObject {
        val root = JsonObject()
        root.addProperty("query", redeemCouponMutation)
        root.add(
            "variables",
            buildApplyCouponVariables(courseId, code, redeemId)
        )
        return root
    }

    private fun buildReverseRequest(redemptionId: String, couponCode: String): JsonObject {
        val root = JsonObject()
        root.addProperty("query", reverseCouponMutation)
        root.add(
            "variables",
            buildReverseVariables(redemptionId, couponCode)
        )
        return root
    }

    private fun buildCouponListRequest(courseId: Int): JsonObject {
        val root = JsonObject()
        root.addProperty("query", studentOverviewQuery)
        root.add("variables", buildCouponListVariables(courseId))
        return root
    }

    /**
     * The query is chosen in order: tutorOverviewQuery when isInitialized() is true, otherwise
     * studentCouponsQuery for a student user. If neither applies, the body has variables but no
     * query key.
     */
    private fun buildCourseOverviewRequest(courseId: Int, ocvmId: Int, bundlingId: Int?): JsonObject {
        val root = JsonObject()
        if (isInitialized())
            root.addProperty("query", tutorOverviewQuery)
        else if (dataManager.getUserType() == AppConstants.UserType.STUDENT.value)
            root.addProperty("query", studentCouponsQuery)
        root.add(
            "variables",
            buildCourseOverviewVariables(courseId, ocvmId, bundlingId)
        )
        return root
    }

    private fun buildMaxDiscountRequest(courseId: Int): JsonObject {
        val root = JsonObject()
        // Only student users get a query. For any other user type, the body carries the course ids
        // with no query key.
        if (dataManager.getUserType() == AppConstants.UserType.STUDENT.value)
            root.addProperty("query", optimumCouponQuery)
        root.add("variables", buildCourseIdsVariables(courseId))
        return root
    }

    companion object
}
