/*
 * Drives a course checkout screen by sending cart, order, gateway, signed-payload, overview,
 * coupon and subscription requests and passing their results to a CallaTraView. Each public method
 * shows progress, builds a Gson JsonObject body with the build helpers, runs the ApiDelegate call
 * on the IO scheduler and handles the result on the UI scheduler in a private success or error
 * method. Those handlers return early if the view is detached, hide progress, then show data, a
 * toast or an error. A failed purchase is packed into a Bundle whose keys openWebPage reads back
 * to rebuild the same purchase call.
 */
package app.callatra

import android.os.Bundle
import app.di.payment.isNotEmpty
import app.di.payment.isNotInvalidInt
import app.di.payment.isYesInt
import app.network.api.ApiDelegate
import co.april2019.ls.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.bundlerecommendation.CartResponseModel
import co.valmera.app.data.model.bundlerecommendation.GatewaysPayloadResponse
import co.valmera.app.data.model.bundlerecommendation.SignedPayloadData
import co.valmera.app.data.model.bundlerecommendation.SignedPayloadResponse
import co.valmera.app.data.model.videostore.overview.CourseCouponsModel
import co.valmera.app.data.model.videostore.overview.GetOverviewModel
import co.valmera.app.data.model.videostore.overview.SubscribeCartResponseModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import scheduler.SchedulerProvider
import javax.inject.Inject

/**
 * Dependencies come in through the injected constructor and are held by BasePresenter; the
 * overridden OrderView methods below are the entry points the screen calls.
 */
class CallaTraPresenter<V : CallaTraView> @Inject constructor(dataManager: ApiDelegate, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), OrderView<V> {

    /**
     * Rebuilds a purchase from a Bundle only when from is "API_PURCHASE_COURSE" and the bundle is
     * non-null; any other tag does nothing. Missing order, transaction and state-name keys fall
     * back to empty strings, and missing numbers read as 0 or false, so an empty bundle would call
     * purchaseCourse with amount 0.
     */
    override public fun openWebPage(bundle: Bundle?, from: String?) {
        if (from == "API_PURCHASE_COURSE" && bundle != null) purchaseCourse(
                bundle.getString("PARAM_ORDER_ID", ""),
                bundle.getString("PARAM_TRANSACTION_ID", ""),
                bundle.getLong("PARAM_AMOUNT"),
                bundle.getBoolean("PARAM_SET_DEF"),
                bundle.getString("PARAM_SELECTED_STATE_NAME", ""),
                bundle.getString("PARAM_SELECTED_STATE_KEY"),
                bundle.getInt("PARAM_IS_COUPON_APPLIED"),
                bundle.getString("PARAM_REDEMPTION_ID"),
                bundle.getString("PARAM_COUPON_CODE"))
    }

    /**
     * Creates an order through addCartItem with a body built with force = false, so no orderId or
     * paymentType is sent; on success handleOrderCreated passes orderId, gatewayOrderId and
     * gatewayTimeout to the view.
     */
    override public fun getOrderId3(
            courseId: Int,
            redemptionId: String?,
            currentAmount: Long?,
            couponCode: String?,
            isCouponApplied: Int,
            deliveryAddressId: Int?,
            installmentId: Int?) {
        // Returning before showProgress means no request starts without a view, so there is never
        // a spinner that no handler will hide.
        if (!isViewAttached()) return
        mvpView.showProgress()
        // The request runs on the IO scheduler and both callbacks on the UI scheduler; adding the
        // subscription to compositeDisposable lets it be disposed together with the presenter's
        // other requests. Every request method below follows this same pattern.
        compositeDisposable.add(dataManager.addCartItem(dataManager.getBaseUrl(), buildPurchaseRequest(false, courseId, redemptionId, currentAmount, couponCode, isCouponApplied, null, deliveryAddressId, installmentId, null))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response: CartResponseModel ->
                    handleOrderCreated(response)
                }, { throwable ->
                    handleOrderError(throwable)
                })
        )
    }

    /**
     * Loads payment gateways; paymentMode and stateName go straight to getPaymentGateways with no
     * JSON body, and the whole response reaches the view through showGateways.
     */
    override public fun showOrderMessage(paymentMode: Int?, stateName: String?) {
        if (!isViewAttached()) return
        mvpView.showProgress()
        compositeDisposable.add(dataManager.getPaymentGateways(dataManager.getBaseUrl(), paymentMode, stateName)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response: GatewaysPayloadResponse ->
                    handleGateways(response)
                }, { throwable ->
                    handleGatewaysError(throwable)
                })
        )
    }

    /**
     * Requests a signed payload for an existing order: force = true makes buildPurchaseRequest add
     * orderId and paymentType "orderId" to the usual course, coupon and installment fields. A
     * reply without data shows the generic error text instead of calling showSignedPayload.
     */
    override public fun onOrderUpdated(
            courseId: Int,
            redemptionId: String?,
            currentAmount: Long?,
            couponCode: String?,
            isCouponApplied: Int,
            orderId: String?,
            deliveryAddressId: Int?,
            installmentId: Int?,
            installmentNumbers: ArrayList<Int>?) {
        if (!isViewAttached()) return
        mvpView.showProgress()
        compositeDisposable.add(dataManager.getSignedPayload(dataManager.getBaseUrl(), buildPurchaseRequest(true, courseId, redemptionId, currentAmount, couponCode, isCouponApplied, orderId, deliveryAddressId, installmentId, installmentNumbers))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response: SignedPayloadResponse ->
                    handleSignedPayload(response)
                }, { throwable ->
                    handleSignedPayloadError(throwable)
                })
        )
    }

    /**
     * Fetches the course overview with primaryCourseId passed on as given; on success the overview
     * is paired with states read from dataManager, and on failure the course id is kept for
     * handleError.
     */
    override public fun setItemEnabled(courseId: Int, primaryCourseId: Boolean) {
        mvpView.showProgress()
        compositeDisposable.add(dataManager.getCourseOverview(dataManager.getBaseUrl(), courseId, primaryCourseId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response: GetOverviewModel ->
                    handleOverview(response)
                }, { throwable ->
                    handleOverviewError(courseId, throwable)
                })
        )
    }

    /**
     * Loads claimed coupons by posting the GraphQL body from buildCouponsQuery to
     * fetchCourseCoupons; the response may be null and is handed to handleCoupons as is.
     */
    override public fun removeItem(courseId: Int) {
        if (!isViewAttached()) return
        mvpView.showProgress()
        compositeDisposable.add(dataManager.fetchCourseCoupons(buildCouponsQuery(courseId))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response: CourseCouponsModel? ->
                    handleCoupons(response)
                }, { throwable ->
                    handleCouponsError(throwable)
                })
        )
    }

    /**
     * Creates an order through createOrder with the gateway body, which unlike getOrderId3 carries
     * gatewayCode, state and checkoutPayload; on success the reply's data goes to showCart.
     */
    override public fun getOrderIdV2(
            gatewayCode: String?,
            courseId: Int,
            redemptionId: String?,
            currentAmount: Long?,
            couponCode: String?,
            isCouponApplied: Int,
            deliveryAddressId: Int?,
            state: String?,
            installmentId: Int?,
            installmentNumbers: ArrayList<Int>?) {
        if (!isViewAttached()) return
        mvpView.showProgress()
        compositeDisposable.add(dataManager.createOrder(dataManager.getBaseUrl(), buildGatewayRequest(courseId, redemptionId, currentAmount, couponCode, isCouponApplied, deliveryAddressId, installmentId, installmentNumbers, gatewayCode, state))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response: CartResponseModel ->
                    handleCartData(response)
                }, { throwable ->
                    handleCartDataError(throwable)
                })
        )
    }

    /**
     * Completes a purchase by posting order, transaction, amount, state, coupon and installment
     * data to subscribeCart. setAsDefault and selectedStateKey are not sent but kept for
     * handleSubscribeResponse, and on failure the other arguments except the installment pair are
     * passed on so the call can be rebuilt.
     */
    override public fun purchaseCourse(
            orderId: String,
            razorpayTransactionId: String,
            totalAmount: Long,
            setAsDefault: Boolean,
            state: String,
            selectedStateKey: String?,
            isCouponApplied: Int,
            redemptionId: String?,
            couponCode: String?,
            installmentNumbers: ArrayList<Int>?,
            installmentId: Int?) {
        mvpView.showProgress()
        compositeDisposable.add(dataManager.subscribeCart(
                dataManager.getBaseUrl(),
                buildOrderPurchaseRequest(orderId, razorpayTransactionId, totalAmount, state,
                        isCouponApplied, redemptionId, couponCode, installmentNumbers, installmentId))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response: SubscribeCartResponseModel ->
                    handleSubscribeResponse(setAsDefault, selectedStateKey, state, response)
                }, { throwable: Throwable ->
                    handlePurchaseError(
                            orderId,
                            razorpayTransactionId,
                            totalAmount,
                            setAsDefault,
                            state,
                            selectedStateKey,
                            isCouponApplied,
                            redemptionId,
                            couponCode,
                            throwable
                    )
                })
        )
    }

    /**
     * Builds the cart body shared by getOrderId3 (force false) and onOrderUpdated (force true).
     * deliveryAddressId and installmentId are added only when isNotInvalidInt accepts them, and
     * installmentNumbers only when the list is non-null; an empty list still gives an empty array.
     */
    fun buildPurchaseRequest(
            force: Boolean,
            courseId: Int,
            redemptionId: String?,
            currentAmount: Long?,
            couponCode: String?,
            isCouponApplied: Int,
            orderId: String?,
            deliveryAddressId: Int?,
            installmentId: Int?,
            installmentNumbers: ArrayList<Int>?): JsonObject {
        // redemptionId, currentAmount, couponCode and isCouponApplied are always added, and Gson
        // stores a null value as JsonNull; for course 42 and amount 1500 the body begins with
        // courseList [42] and currentAmount 1500.
        return JsonObject().apply {
            add("courseList", buildCourseList(courseId))
            addProperty("redemptionId", redemptionId)
            addProperty("currentAmount", currentAmount)
            addProperty("couponCode", couponCode)
            addProperty("isCouponApplied", isCouponApplied)
            if (deliveryAddressId.isNotInvalidInt()) addProperty("deliveryAddressId", deliveryAddressId)
            if (installmentId.isNotInvalidInt()) addProperty("installmentId", installmentId)
            installmentNumbers?.let { list ->
                val array = JsonArray()
                list.forEach {
                    array.add(it)
                }
                add("installmentNumbers", array)
            }
            // Only the signed-payload path sets force; orderId is added even when null, and
            // paymentType is the literal "orderId".
            if (force) {
                addProperty("orderId", orderId)
                addProperty("paymentType", "orderId")
            }
        }
    }

    /**
     * Builds the subscribeCart body with order, transaction, amount, state and coupon fields added
     * unconditionally. The installment fields go in together or not at all: installmentId 3 with a
     * null list, or a list with a null id, sends neither key.
     */
    fun buildOrderPurchaseRequest(
            orderId: String,
            paymentTransactionId: String,
            totalAmount: Long,
            state: String,
            isCouponApplied: Int,
            redemptionId: String?,
            couponCode: String?,
            installmentNumbers: ArrayList<Int>?,
            installmentId: Int?,
    ): JsonObject {
        return JsonObject().apply {
            addProperty("orderId", orderId)
            addProperty("paymentTransactionId", paymentTransactionId)
            addProperty("totalAmount", totalAmount)
            addProperty("state", state)
            addProperty("isCouponApplied", isCouponApplied)
            addProperty("redemptionId", redemptionId)
            addProperty("couponCode", couponCode)
            installmentId?.let { id ->
                installmentNumbers?.let { list ->
                    addProperty("installmentId", id)
                    val array = JsonArray()
                    list.forEach {
                        array.add(it)
                    }
                    add("installmentNumbers", array)
                }
            }
        }
    }

    /**
     * Builds the createOrder body with the same course, coupon, address and installment rules as
     * buildPurchaseRequest, plus gatewayCode only when isNotEmpty accepts it, a fixed
     * checkoutPayload of 1, and state even when null. It never adds orderId or paymentType.
     */
    fun buildGatewayRequest(
            courseId: Int,
            redemptionId: String?,
            currentAmount: Long?,
            couponCode: String?,
            isCouponApplied: Int,
            deliveryAddressId: Int?,
            installmentId: Int?,
            installmentNumbers: ArrayList<Int>?,
            gatewayCode: String?,
            state: String?): JsonObject {
        return JsonObject().apply {
            add("courseList", buildCourseList(courseId))
            addProperty("redemptionId", redemptionId)
            addProperty("currentAmount", currentAmount)
            addProperty("couponCode", couponCode)
            addProperty("isCouponApplied", isCouponApplied)
            if (gatewayCode.isNotEmpty()) addProperty("gatewayCode", gatewayCode)
            if (deliveryAddressId.isNotInvalidInt()) addProperty("deliveryAddressId", deliveryAddressId)
            if (installmentId.isNotInvalidInt()) addProperty("installmentId", installmentId)
            installmentNumbers?.let { list ->
                val array = JsonArray()
                list.forEach {
                    array.add(it)
                }
                add("installmentNumbers", array)
            }
            addProperty("checkoutPayload", 1)
            addProperty("state", state)
        }
    }

    /**
     * Wraps one course id in a JSON array, so courseId 42 becomes [42]; every body built here
     * lists exactly one course.
     */
    fun buildCourseList(courseId: Int): JsonArray {
        return JsonArray().apply {
            add(courseId)
        }
    }

    /**
     * Handles a successful getSignedPayload reply. Null data shows R.string.some_error read
     * through the view's context; if that context is null, showError receives null.
     */
    private fun handleSignedPayload(response: SignedPayloadResponse) {
        if (!isViewAttached()) return
        mvpView.hideProgress()
        response.data?.let { data: SignedPayloadData ->
            mvpView.showSignedPayload(data)
        } ?: mvpView.showError(mvpView.viewContext?.getString(R.string.some_error))
    }

    /**
     * Only a RetrofitException supplies a message; any other throwable makes showError receive
     * null.
     */
    private fun handleSignedPayloadError(throwable: Throwable) {
        if (!isViewAttached()) return
        mvpView.hideProgress()
        mvpView.showError((throwable as? RetrofitException)?.errorMessage)
    }

    private fun handleOverview(response: GetOverviewModel) {
        if (!isViewAttached()) return
        mvpView.hideProgress()
        // The states are read from dataManager when the reply arrives, not taken from the
        // response.
        mvpView.showOverview(response.overviewModel, dataManager.getOverviewStates())
    }

    private fun handleOverviewError(courseId: Int, throwable: Throwable) {
        if (!isViewAttached()) return
        mvpView.hideProgress()
        // A 406 response is not reported as an error
        if ((throwable as? RetrofitException)?.code != 406) {
            // A throwable that is not a RetrofitException casts to null, whose code is not 406, so
            // it still reaches handleError, with a null exception, a bundle holding
            // PARAM_COURSE_ID and the tag "API_GET_OVERVIEW".
            val errorBundle = Bundle().apply {
                putInt("PARAM_COURSE_ID", courseId)
            }
            handleError(throwable as? RetrofitException, errorBundle, "API_GET_OVERVIEW")
        }
    }

    private fun handleOrderCreated(response: CartResponseModel) {
        if (!isViewAttached()) return
        mvpView.hideProgress()
        // Only the three order values from response.data reach the view; the rest of the reply is
        // not used.
        mvpView.showPaymentOrder(response.data.orderId, response.data.gatewayOrderId, response.data.gatewayTimeout)
    }

    /**
     * Shows a toast only when the failure is a RetrofitException with a non-null errorMessage;
     * otherwise progress is hidden and nothing else is shown.
     */
    private fun handleOrderError(throwable: Throwable) {
        if (!isViewAttached()) return
        mvpView.hideProgress()
        (throwable as? RetrofitException)?.errorMessage?.let { msg ->
            mvpView.showToastMessage(msg)
        }
    }

    /**
     * Passes the whole data object of the createOrder reply to showCart.
     */
    private fun handleCartData(response: CartResponseModel) {
        if (!isViewAttached()) return
        mvpView.hideProgress()
        mvpView.showCart(response.data)
    }

    /**
     * Follows the same toast-only-on-RetrofitException-message rule as handleOrderError.
     */
    private fun handleCartDataError(throwable: Throwable) {
        if (!isViewAttached()) return
        mvpView.hideProgress()
        (throwable as? RetrofitException)?.errorMessage?.let { msg ->
            mvpView.showToastMessage(msg)
        }
    }

    private fun handleGateways(response: GatewaysPayloadResponse) {
        if (!isViewAttached()) return
        mvpView.hideProgress()
        mvpView.showGateways(response)
    }

    /**
     * Follows the same toast-only-on-RetrofitException-message rule as handleOrderError.
     */
    private fun handleGatewaysError(throwable: Throwable) {
        if (!isViewAttached()) return
        mvpView.hideProgress()
        (throwable as? RetrofitException)?.errorMessage?.let { msg ->
            mvpView.showToastMessage(msg)
        }
    }

    // GraphQL query for course price and claimed coupons, followed by a JS mapper for the response
    var courseOverviewQuery: String = "query (\$token: String!, \$courseId:String!, \$primaryCourseId: String, \$isBundlingCourse: Boolean) {\n" +
            " withAuth(token:\$token) {\n" +
            "user {\n" +
            "  region\n" +
            "  language\n" +
            "  coursePrice(courseIds: [\$courseId], primaryCourseId: \$primaryCourseId, isBundlingCourse: \$isBundlingCourse){\n" +
            "   id\n" +
            "   handlingFactor\n" +
            "   ifFeeHandledByTutor\n" +
            "   redeemableAmount\n" +
            "   discount\n" +
            "   price\n" +
            "   name\n" +
            "  }\n" +
            "  student{\n" +
            "     hashCoupons : coupons(limit:1,offset: 0){\n" +
            "       id\n" +
            "      }\n" +
            "   }\n" +
            "  redeems(courseIds: [\$courseId], state: CLAIMED){ \n" +
            "    id\n" +
            "   coupon{\n" +
            "     id\n" +
            "     code\n" +
            "     name\n" +
            "     amount\n" +
            "     discountType\n" +
            "     couponType\n" +
            "     maxAmount\n" +
            "     totalLimit\n" +
            "     userLimit\n" +
            "     startDateTime\n" +
            "     endDateTime\n" +
            "     courseIds\n" +
            "      totalRedeem: redeemCount(notInState: REVERSED,isTotalCount: true)\n" +
            "      redeemCount(notInState: REVERSED,isTotalCount: false)\n" +
            "     isApplicableToAllCourses\n" +
            "    }\n" +
            "   }\n" +
            " }}}\n" +
            "mapper<safejs-  \n" +
            "const hashCoupon = data.withAuth.user.student.hashCoupons.length > 0;\n" +
            "const coupon = data.withAuth.user.redeems && data.withAuth.user.redeems.length ? [data.withAuth.user.redeems[0].coupon] : null;\n" +
            "const redeemId = data.withAuth.user.redeems && data.withAuth.user.redeems.length ? data.withAuth.user.redeems[0].id : null;\n" +
            "data = courseOverview(coupon, data.withAuth.user.coursePrice, 0, true, hashCoupon, null, 0, data.withAuth.user.region, data.withAuth.user.language);\n" +
            "if (redeemId) {\n" +
            "data.label.redeemId = redeemId ;\n" +
            "data.coupons[0].coupon.redeemId = redeemId }\n" +
            "-js>\n"

    /**
     * Builds the GraphQL variables: token is the value of dataManager.getBaseUrl(), courseId and
     * primaryCourseId are both the id as a string, and isBundlingCourse is false, so courseId 42
     * gives "42" for both.
     */
    fun buildCouponVariables(courseId: Int): JsonObject {
        return JsonObject().apply {
            addProperty("token", dataManager.getBaseUrl())
            addProperty("courseId", courseId.toString())
            addProperty("primaryCourseId", courseId.toString())
            addProperty("isBundlingCourse", false)
        }
    }

    /**
     * Wraps courseOverviewQuery and its variables in a query/variables object. The mapper in that
     * string keeps only the first claimed redeem's coupon and id, and hashCoupon is true when the
     * student has any coupon, as the query fetches at most one.
     */
    fun buildCouponsQuery(courseId: Int): JsonObject {
        return JsonObject().apply {
            addProperty("query", courseOverviewQuery)
            add("variables", buildCouponVariables(courseId))
        }
    }

    /**
     * An errors list takes priority over data: only its first entry is read, and a null message or
     * the text "null" in any letter case shows nothing. Without errors the response, even a null
     * one, goes to showCoupons.
     */
    private fun handleCoupons(response: CourseCouponsModel?) {
        if (!isViewAttached()) return
        mvpView.hideProgress()
        val errors = response?.errors
        if (errors != null) {
            val message = errors[0].message ?: "null"
            if (!message.equals("null", true)) {
                mvpView.showToastMessage(message)
            }
        } else {
            mvpView.showCoupons(response)
        }
    }

    /**
     * Any failure, Retrofit or not, shows the same generic text, read through the application
     * context rather than the view's.
     */
    private fun handleCouponsError(throwable: Throwable) {
        if (!isViewAttached()) return
        mvpView.hideProgress()
        mvpView.showMessage(ValmeraApplication.context.getString(R.string.something_went_wrong))
    }

    /**
     * When setAsDefault is true, the state key and name are stored through setUserCredentials
     * before the reply is checked, so they are saved even when the reply carries a message. If
     * showMessage passes isYesInt, a non-null messageText is toasted and showSubscribeSuccess is
     * not called; otherwise success is shown.
     */
    private fun handleSubscribeResponse(
            setAsDefault: Boolean,
            selectedStateKey: String?,
            state: String,
            response: SubscribeCartResponseModel) {
        if (!isViewAttached()) return
        mvpView.hideProgress()
        if (setAsDefault) {
            dataManager.setUserCredentials(selectedStateKey, state)
        }
        if (response.subscribeCartDataModel?.showMessage.isYesInt()) {
            response.subscribeCartDataModel?.messageText?.let { messageText: String ->
                mvpView.showToastMessage(messageText)
            }
        } else {
            mvpView.showSubscribeSuccess()
        }
    }

    /**
     * Packs the failed purchase into a Bundle with the PARAM_ keys and the "API_PURCHASE_COURSE"
     * tag that openWebPage reads, so handing that bundle back to openWebPage repeats the same
     * purchaseCourse call.
     */
    private fun handlePurchaseError(
            orderId: String,
            razorpayTransactionId: String,
            totalAmount: Long,
            setAsDefault: Boolean,
            state: String,
            selectedStateKey: String?,
            isCouponApplied: Int,
            redemptionId: String?,
            couponCode: String?,
            throwable: Throwable) {
        if (!isViewAttached()) return
        mvpView.hideProgress()
        handleError(throwable as? RetrofitException, Bundle().apply {
            putString("PARAM_ORDER_ID", orderId)
            putString("PARAM_TRANSACTION_ID", razorpayTransactionId)
            putLong("PARAM_AMOUNT", totalAmount)
            putBoolean("PARAM_SET_DEF", setAsDefault)
            putString("PARAM_SELECTED_STATE_NAME", state)
            putString("PARAM_SELECTED_STATE_KEY", selectedStateKey)
            putInt("PARAM_IS_COUPON_APPLIED", isCouponApplied)
            putString("PARAM_REDEMPTION_ID", redemptionId)
            putString("PARAM_COUPON_CODE", couponCode)
        }, "API_PURCHASE_COURSE")
    }

}
