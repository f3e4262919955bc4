/*
 * Drives the course purchase bottom sheet: it loads overview states, recommended bundles and
 * course coupons, places a cart order and confirms payment for that order. Each network call runs
 * on the io scheduler, delivers on the ui scheduler and joins the shared compositeDisposable; its
 * handler hides progress and passes results to the CoursePurchaseView. Failed bundle fetches and
 * payment confirmations give their arguments to handleError in a Bundle tagged with a companion
 * constant. openWebPage reads that Bundle back under the same tag to repeat the call.
 */
package app.purchase

import android.os.Bundle
import app.network.api.ApiDelegate
import scheduler.SchedulerProvider
import co.valmera.app.data.model.bundlerecommendation.BaseBundleModel
import co.valmera.app.data.model.bundlerecommendation.CartResponseModel
import co.valmera.app.data.model.videostore.overview.CourseCouponsModel
import co.valmera.app.data.model.videostore.overview.SubscribeCartResponseModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class CoursePurchasePresenter<V : CoursePurchaseView> @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) :
    BasePresenter<V>(
        dataManager,
        schedulerProvider,
        compositeDisposable
    ), CoursePurchaseContract<V> {

    // GraphQL query for course prices and claimed coupons, followed by a JS mapper
    var query = """query (${"$"}token: String!, ${"$"}courseIds:[String], ${"$"}primaryCourseId: String, ${"$"}isBundlingCourse: Boolean) {
 withAuth(token:${"$"}token) {
user {
  region
  language
  coursePrice(courseIds: ${"$"}courseIds , primaryCourseId:${"$"}primaryCourseId, isBundlingCourse: ${"$"}isBundlingCourse){
   id
   handlingFactor
   ifFeeHandledByTutor
   redeemableAmount
   discount
   price
   name
  }
  student{
     hashCoupons : coupons(limit:1,offset: 0){
       id
      }
   }
  redeems(courseIds: ${"$"}courseIds, state: CLAIMED){ 
    id
   coupon{
     id
     code
     name
     amount
     discountType
     couponType
     maxAmount
     totalLimit
     userLimit
     startDateTime
     endDateTime
     courseIds
     totalRedeem: redeemCount(notInState: REVERSED,isTotalCount: true)
     redeemCount(notInState: REVERSED,isTotalCount: false)
     isApplicableToAllCourses
    }
   }
 }}}
mapper<safejs-  
const hashCoupon = data.withAuth.user.student.hashCoupons.length > 0;
const coupon = data.withAuth.user.redeems && data.withAuth.user.redeems.length ? [data.withAuth.user.redeems[0].coupon] : null;
const redeemId = data.withAuth.user.redeems && data.withAuth.user.redeems.length ? data.withAuth.user.redeems[0].id : null;
data = courseOverview(coupon, data.withAuth.user.coursePrice, 0, true, hashCoupon, null, 0, data.withAuth.user.region, data.withAuth.user.language);
if (redeemId) {
data.label.redeemId = redeemId ;
data.coupons[0].coupon.redeemId = redeemId }
-js>
"""

    /**
     * Each constant is the handleError tag for its call, and FETCH_BUNDLE_COURSE is also the
     * Bundle key; openWebPage matches on the same strings to choose which call to repeat.
     */
    companion object {
        private const val FETCH_BUNDLE_COURSE = "FETCH_BUNDLE_COURSE"
        private const val API_PURCHASE_COURSE = "API_PURCHASE_COURSE"

    }

    /**
     * Hands the server's order id and status to the view so it can go on to payment; dropped if
     * the view was detached while the request ran.
     */
    private fun onCartPlaced(courseIds: CartResponseModel) {
        if (!isViewAttached) {
            return
        }
        mvpView.hideProgress()
        mvpView.showCartPlaced(courseIds.data.orderId, courseIds.status)
    }

    private fun onCartError(throwable: Throwable) {
        if (!isViewAttached) {
            return
        }
        mvpView.hideProgress()
        // Only a RetrofitException with a message produces a toast; any other failure just hides
        // the progress indicator.
        if (throwable is RetrofitException) {
            throwable.errorMessage?.let {
                mvpView.showToastMessage(it)
            }
        }
    }

    /**
     * Reads the overview states straight from dataManager, with no progress indicator and no
     * subscription.
     */
    override fun fetchOverview() {
        mvpView.showOverview(dataManager.getOverviewStates())
    }

    private fun onSubscribeSuccess(apiResponse: SubscribeCartResponseModel) {
        if (!isViewAttached) {
            return
        }
        mvpView.hideProgress()
        mvpView.showSubscribeSuccess()
    }

    private fun onPaymentError(orderId: String?, razorpayTransactionId: String, amount : Long, state : String?, isCouponApplied: Int, redemptionId: String?, couponCode: String?, throwable: Throwable) {
        if (!isViewAttached) {
            return
        }
        mvpView.hideProgress()
        // Saves every confirmPayment argument under the PARAM_ keys that openWebPage reads back,
        // so the confirmation can be repeated with the same values.
        val bundle = Bundle()
        bundle.putString(
            "PARAM_ORDER_ID",
            orderId
        )
        bundle.putString(
            "PARAM_TRANSACTION_ID",
            razorpayTransactionId
        )
        bundle.putLong(
            "PARAM_AMOUNT",
            amount
        )
        bundle.putString(
            "PARAM_SELECTED_STATE_NAME",
            state
        )
        bundle.putInt(
            "PARAM_IS_COUPON_APPLIED",
            isCouponApplied
        )
        bundle.putString(
            "PARAM_REDEMPTION_ID",
            redemptionId
        )
        bundle.putString(
            "PARAM_COUPON_CODE",
            couponCode
        )
        // Errors other than RetrofitException are passed as null, so handleError gets no server
        // response to inspect.
        handleError(
            if (throwable is RetrofitException) throwable else null,
            bundle,
            API_PURCHASE_COURSE
        )
    }

    private fun onBundleFetched(model: BaseBundleModel?) {

        if (!isViewAttached) return
        mvpView.hideProgress()

        // The return inside the nested let leaves onBundleFetched, so a first error with a message
        // stops here; if that message is null, the model falls through to the data check.
        if (model?.errors != null) {
            model.errors[0].message?.let {
                mvpView?.let { view ->
                    view.showToastMessage(it)
                    return
                }
            }
        }

        // A null model, null data or data with no keys counts as no courses; otherwise the whole
        // model goes to showBundle.
        if (model?.data?.keys.isNullOrEmpty()) {
            mvpView.hideProgress()
            mvpView.showNoCourses()
        } else {
            model?.let {
                mvpView.showBundle(it)
            }
        }
    }

    private fun onBundleError(courseId: String?, throwable: Throwable) {
        run {
            mvpView.hideProgress()
        }
        // The course id is kept under FETCH_BUNDLE_COURSE so a retry through openWebPage fetches
        // the same bundle.
        val bundle = Bundle()
        bundle.putSerializable(FETCH_BUNDLE_COURSE, courseId)
        handleError(throwable as? RetrofitException, bundle, FETCH_BUNDLE_COURSE)
    }

    private fun onCouponsFetched(model: CourseCouponsModel?) {
        if (!isViewAttached) return
        mvpView.hideProgress()
        // Only the first error's message is shown, and showing it ends handling; otherwise
        // showCoupons gets the model even when it is null.
        if (model?.errors != null) {
            model.errors[0].message?.let {
                mvpView.showToastMessage(it)
                return
            }
        }
        mvpView.showCoupons(model)
    }

    /**
     * The failure is not shown to the user; only the progress indicator is hidden.
     */
    private fun onCouponsError(throwable: Throwable) {
        if (!isViewAttached) return
        mvpView.hideProgress()

    }

    /**
     * Gson stores null strings and a null amount as JSON null members rather than leaving them
     * out.
     */
    private fun buildCartBody(courseIds: HashSet<Int?>, orderId: String?, redemptionId: String?, currentAmount: Long?, couponCode: String?, isCouponApplied: Int): JsonObject {
        val body = JsonObject()
        body.add("courseList", buildCourseArray(courseIds))
        body.addProperty("redemptionId", redemptionId)
        body.addProperty("currentAmount", currentAmount)
        body.addProperty("couponCode", couponCode)
        body.addProperty("isCouponApplied", isCouponApplied)
        body.addProperty("orderId", orderId)
        return body
    }

    private fun buildConfirmBody(orderId: String?, paymentTransactionId: String?, totalAmount: Long, state : String?, isCouponApplied: Int, redemptionId: String?, couponCode: String?): JsonObject {
        val body = JsonObject()
        body.addProperty("orderId", orderId)
        body.addProperty("state", state)
        body.addProperty("paymentTransactionId", paymentTransactionId)
        body.addProperty("totalAmount", totalAmount)
        body.addProperty("isCouponApplied", isCouponApplied)
        body.addProperty("redemptionId", redemptionId)
        body.addProperty("couponCode", couponCode)
        return body
    }

    /**
     * Null ids are skipped, and the order follows the HashSet's iteration, not insertion; an empty
     * or all-null set yields an empty array. For example {3, null, 8} gives [3,8] or [8,3].
     */
    private fun buildCourseArray(courseIds: HashSet<Int?>): JsonArray {
        val array = JsonArray()
        courseIds.forEach {
            if (it != null) {
                array.add(it)
            }
        }
        return array
    }

    override fun purchaseCourse(
        courseId: HashSet<Int?>,
        orderId: String?,
        redemptionId: String?,
        currentAmount: Long?,
        couponCode: String?,
        isCouponApplied: Int,
    ) {
        // With no view attached nothing happens: no progress, no request.
        if (!isViewAttached) return
        mvpView.showProgress()

        compositeDisposable.add(
            dataManager.addCartItem(
                dataManager.getBaseUrl(),
                buildCartBody(courseId, orderId, redemptionId, currentAmount, couponCode, isCouponApplied)
            )
                .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui()).subscribe(
                    { onCartPlaced(it) }
                ) { onCartError(it) }
        )
    }

    /**
     * Progress stays on until onBundleFetched or onBundleError hides it; the course id goes to the
     * error path so the same fetch can be retried.
     */
    override fun fetchBundle(courseId: String?) {
        mvpView.showProgress()
        compositeDisposable.add(
            dataManager.getRecommendedCourses(dataManager.getBaseUrl(), courseId)
                .subscribeOn(schedulerProvider.io()).observeOn(
                    schedulerProvider.ui()
                )
                .subscribe(
                    { result: BaseBundleModel? ->
                        onBundleFetched(
                            result
                        )
                    }
                ) { throwable: Throwable -> onBundleError(courseId, throwable) }
        )
    }

    /**
     * Posts the GraphQL body from buildOverviewBody; results reach onCouponsFetched or
     * onCouponsError.
     */
    override fun fetchCourseCoupons(courseId: String, courseIds: HashSet<Int?>?) {
        if (!isViewAttached) return
        mvpView.showProgress()
        compositeDisposable.add(
            dataManager.fetchCourseCoupons(
                buildOverviewBody(courseId, courseIds)
            )
                .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
                .subscribe(
                    { result: CourseCouponsModel? ->
                        onCouponsFetched(
                            result
                        )
                    }
                ) { throwable: Throwable -> onCouponsError(throwable) })
    }

    /**
     * After the base handling, the tag picks which request to repeat; other tags get only the base
     * behaviour, and a null Bundle under the purchase tag repeats nothing.
     */
    override fun openWebPage(bundle: Bundle?, tag: String?) {
        super.openWebPage(bundle, tag)
        if (tag == FETCH_BUNDLE_COURSE) {

            fetchBundle(bundle?.getSerializable(FETCH_BUNDLE_COURSE) as String?)
        }
        else if (tag == API_PURCHASE_COURSE) {
            bundle?.apply {
                // getString with a default returns "" when the key is missing or was stored as
                // null, so null ids, state or coupon code from onPaymentError come back as empty
                // strings; getLong and getInt give 0 when missing.
                val orderId = this.getString(
                    "PARAM_ORDER_ID",
                    ""
                )
                val razorpayTransactionId = this.getString(
                    "PARAM_TRANSACTION_ID",
                    ""
                )
                val amount = this.getLong(
                    "PARAM_AMOUNT"
                )
                val state = this.getString(
                    "PARAM_SELECTED_STATE_NAME",
                    ""
                )
                val isCouponApplied = this.getInt(
                    "PARAM_IS_COUPON_APPLIED"
                )
                val redemptionId = this.getString(
                    "PARAM_REDEMPTION_ID",
                    ""
                )
                val couponCode = this.getString(
                    "PARAM_COUPON_CODE",
                    ""
                )

                confirmPayment(
                    orderId,
                    razorpayTransactionId,
                    amount,
                    state,
                    isCouponApplied,
                    redemptionId,
                    couponCode
                )
            }
        }
    }

    /**
     * courseIds starts with the primary course id, then adds each non-null id from the set as a
     * string, with no duplicate removal: primary "5" with {5, 9} gives ["5","5","9"] or
     * ["5","9","5"]. A null primary id is added as a JSON null element.
     */
    private fun buildOverviewVariables(courseId: String?, courseIds: HashSet<Int?>?): JsonObject {
        val variables = JsonObject()
        variables.addProperty("token", dataManager.getBaseUrl())
        variables.addProperty("primaryCourseId", courseId)
        variables.addProperty("isBundlingCourse", true)
        val courses = JsonArray()
        courses.add(courseId)
        courseIds?.forEach {
            if (it != null) {
                courses.add(it.toString())
            }
        }
        variables.add("courseIds", courses)
        return variables
    }
    /**
     * Sends the query text and its variables together as one JSON object with query and variables
     * members.
     */
    private fun buildOverviewBody(courseId: String?, courseIds: HashSet<Int?>?): JsonObject {
        val body = JsonObject()
        body.addProperty("query", query)

        body.add("variables", buildOverviewVariables(courseId, courseIds))
        return body
    }

    /**
     * Progress shows until onSubscribeSuccess or onPaymentError runs; the error handler captures
     * every argument so a failed confirmation can be rebuilt and sent again.
     */
    override fun confirmPayment(orderId : String?, razorpayTransactionId: String, amount : Long, state : String?, isCouponApplied: Int, redemptionId: String?, couponCode: String?) {
        mvpView.showProgress()
        compositeDisposable.add(
            dataManager.subscribeCart(
                dataManager.getBaseUrl(),
                buildConfirmBody(orderId, razorpayTransactionId, amount, state, isCouponApplied, redemptionId, couponCode)
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { onSubscribeSuccess(it) }
                ) { onPaymentError(orderId, razorpayTransactionId, amount, state, isCouponApplied, redemptionId, couponCode, it) }
        )
    }
}
