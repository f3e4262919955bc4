/*
 * Runs checkout, order and course-management requests for a view bounded by CheckoutView. Each
 * entry method builds a Gson JSON body, sends it through the ApiDelegate on the io scheduler, and
 * hands the result to a private success or error handler on the ui scheduler. Every subscription
 * goes into the shared CompositeDisposable, and every private handler returns early when no view
 * is attached. Error handlers for retryable calls pack their arguments into a Bundle under the
 * PARAM_ keys and pass it, with an API_ tag, to handleError. openWebPage reads the same keys back
 * and re-issues the matching call.
 */
package app.callatra

import android.os.Bundle
import app.di.payment.isNotEmpty
import app.di.payment.isNotInvalidInt
import app.di.payment.isYesInt
import app.network.api.ApiDelegate
import co.april2019.ls.R
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.batch.settings.SoldaNixOrderSettings
import co.valmera.app.data.model.bundlerecommendation.CartResponseModel
import co.valmera.app.data.model.bundlerecommendation.GatewaysPayloadResponse
import co.valmera.app.data.model.bundlerecommendation.SignedPayloadResponse
import co.valmera.app.data.model.videostore.overview.PublishUnpublishResponseModel
import co.valmera.app.data.model.videostore.overview.ResellPermissionModel
import co.valmera.app.data.model.videostore.overview.SubscribeCartResponseModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import javax.inject.Inject
import io.reactivex.disposables.CompositeDisposable
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import scheduler.SchedulerProvider

/**
 * V must be a CheckoutView. The injected constructor passes dataManager, schedulerProvider and
 * compositeDisposable to BasePresenter, and the methods below use them as inherited members while
 * implementing OrderViewV2<V>.
 */
class CallaTraPresenterImpl<V : CheckoutView> @Inject constructor(
        dataManager: ApiDelegate,
        schedulerProvider: SchedulerProvider,
        compositeDisposable: CompositeDisposable) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), OrderViewV2<V> {

    /**
     * Success handler for updateItemCount: it hides progress, toasts the server message, then
     * branches on whether the response carries a publishUnpublishModel.
     */
    private fun onPublishUnpublishResponse(response: PublishUnpublishResponseModel) {
        // Responses arrive asynchronously, so the view may have detached since the request
        // started; returning here keeps mvpView untouched in that case.
        if (!isViewAttached) return
        mvpView.hideProgress()
        mvpView.showToastMessage(response.message)

        // When the model is present, its isOpenModal value goes to setSelectedBatchId. The run
        // block covers the case where the let chain yields null, such as a null
        // publishUnpublishModel.
        response.publishUnpublishModel?.let {
            mvpView.setSelectedBatchId(it.isOpenModal)
        } ?: run {
            mvpView.showProgress5()
        }
    }

    /**
     * Error handler for updateItemCount. It keeps the course id and status so that a retry can
     * rebuild the same request.
     */
    private fun onUpdateCourseStatusError(courseId: Int, status: Int, throwable: Throwable) {
        if (!isViewAttached) return
        mvpView.hideProgress()
        // This is a safe cast: any throwable that is not a RetrofitException becomes null here
        // instead of throwing.
        val retrofitException = throwable as? RetrofitException

        // A 406 code stops here with only the progress hidden. For a null cast result, null != 406
        // is true, so non-Retrofit errors still reach handleError, with a null exception.
        if (retrofitException?.code != 406) {
            // These keys must match what openWebPage reads for API_UPDATE_COURSE_STATUS. Any key
            // it fails to find comes back as 0 from getInt.
            val params = Bundle().apply {
                putInt(PARAM_COURSE_ID, courseId)
                putInt(PARAM_STATUS, status)
            }
            handleError(retrofitException, params, API_UPDATE_COURSE_STATUS)
        }
    }

    /**
     * Success handler for setResellPermissions: it toasts the server message and then calls
     * showProgress5 on the view.
     */
    private fun onSharedPermissionsUpdated(response: BaseResponseModel) {
        if (!isViewAttached) return
        mvpView.hideProgress()
        mvpView.showToastMessage(response.message)
        mvpView.showProgress5()
    }

    /**
     * Error handler for setResellPermissions. The list is stored as a parcelable ArrayList so that
     * openWebPage can hand it back to setResellPermissions unchanged.
     */
    private fun onSharedPermissionsError(courseId: Int, sharedPermissions: ArrayList<ResellPermissionModel>, throwable: Throwable) {
        if (!isViewAttached) return
        mvpView.hideProgress()
        val retrofitException = throwable as? RetrofitException

        if (retrofitException?.code != 406) {
            val params = Bundle().apply {
                putInt(PARAM_COURSE_ID, courseId)
                putParcelableArrayList(PARAM_SHARED_PERM, sharedPermissions)
            }
            handleError(retrofitException, params, API_UPDATE_SHARED_PERM)
        }
    }

    /**
     * Success handler for removeOrderItem. After the toast it calls onRetryClicked on the view.
     */
    private fun onDeleteCourseResponse(response: BaseResponseModel) {
        if (!isViewAttached) return
        mvpView.hideProgress()
        mvpView.showToastMessage(response.message)
        mvpView.onRetryClicked()
    }

    /**
     * Error handler for removeOrderItem. Only the id is needed to rebuild the delete request.
     */
    private fun onDeleteCourseError(courseId: Int, throwable: Throwable) {
        if (!isViewAttached) return
        mvpView.hideProgress()
        val retrofitException = throwable as? RetrofitException

        if (retrofitException?.code != 406) {
            val params = Bundle().apply {
                putInt(PARAM_COURSE_ID, courseId)
            }
            handleError(retrofitException, params, API_DEL_COURSE)
        }
    }

    /**
     * Success handler for onOrderUpdated's signed-payload request. A null data field counts as
     * failure and shows the generic some_error string.
     */
    private fun onSignedPayloadResponse(response: SignedPayloadResponse) {
        if (!isViewAttached) return

        mvpView.showNoInternet()
        val data = response.data
        if (data != null) {
            mvpView.onSignedPayloadFetched(data)
        } else {
            // viewContext is nullable. When it is null, showToast receives null instead of the
            // string.
            mvpView.showToast(mvpView.viewContext?.getString(R.string.some_error))
        }
    }

    /**
     * Error handler for the signed-payload request. It has no 406 filter and builds no retry
     * bundle, so only the message reaches the user; a non-Retrofit throwable gives a null message.
     */
    private fun onSignedPayloadError(throwable: Throwable) {
        if (!isViewAttached) return

        mvpView.showNoInternet()

        val retrofitException = throwable as? RetrofitException
        mvpView.showToast(retrofitException?.errorMessage)
    }

    /**
     * Success handler for showOrderMessage. The whole gateways response is passed to the view as
     * it is.
     */
    private fun onGatewaysFetched(response: GatewaysPayloadResponse) {
        if (!isViewAttached) return

        mvpView.showNoInternet()
        mvpView.onGatewaysLoaded(response)
    }

    /**
     * The toast appears only when the throwable is a RetrofitException with a non-null
     * errorMessage. Other failures show no message.
     */
    private fun onGatewaysError(throwable: Throwable) {
        if (!isViewAttached) return

        mvpView.showNoInternet()
        (throwable as? RetrofitException)?.errorMessage?.let {
            mvpView.showToastMessage(it)
        }
    }

    /**
     * Success handler for the createOrder request started in getOrderIdV2. Only model.data is
     * forwarded.
     */
    private fun onCartFetched(model: CartResponseModel) {
        if (!isViewAttached) return

        mvpView.showNoInternet()
        mvpView.onCartLoaded(model.data)
    }

    /**
     * Error handler for createOrder. Like onGatewaysError, it shows a toast only for a Retrofit
     * error that has a message.
     */
    private fun onCartError(throwable: Throwable) {
        if (!isViewAttached) return

        mvpView.showNoInternet()
        (throwable as? RetrofitException)?.errorMessage?.let {
            mvpView.showToastMessage(it)
        }
    }

    /**
     * Success handler for addCartItem in getOrderId2. It reads orderId, gatewayOrderId and
     * gatewayTimeout from model.data and passes them to onPaymentInitiated.
     */
    private fun onCheckoutCartResponse(model: CartResponseModel) {
        if (!isViewAttached) return

        mvpView.showNoInternet()
        mvpView.onPaymentInitiated(model.data.orderId, model.data.gatewayOrderId, model.data.gatewayTimeout)
    }

    private fun onCheckoutCartError(throwable: Throwable) {
        if (!isViewAttached) return

        mvpView.showNoInternet()
        (throwable as? RetrofitException)?.errorMessage?.let {
            mvpView.showToastMessage(it)
        }
    }

    /**
     * Success handler for fetchBatchTabOrder. The settings go to setTabsOrderSettings, whereas
     * onBatchTabFetched uses updateTabsOrderSettings.
     */
    private fun onBatchTabOrderFetched(soldaNixOrderSettings: SoldaNixOrderSettings) {
        if (!isViewAttached) return
        mvpView.hideProgress()

        mvpView.setTabsOrderSettings(soldaNixOrderSettings)
    }

    /**
     * Error handler for fetchBatchTabOrder. The batch code is stored as a String under
     * PARAM_BATCH_CODE, and openWebPage reads it with an empty-string default.
     */
    private fun onBatchTabOrderError(batchCode: String, throwable: Throwable) {
        if (!isViewAttached) return
        mvpView.hideProgress()

        val retrofitException = throwable as? RetrofitException
        if (retrofitException?.code != 406) {
            val params = Bundle().apply {
                putString(PARAM_BATCH_CODE, batchCode)
            }
            handleError(retrofitException, params, API_GET_BATCH_TAB_ORDER)
        }
    }

    /**
     * Success handler for setOrderStatus. It receives the same settings type as
     * onBatchTabOrderFetched.
     */
    private fun onBatchTabFetched(soldaNixOrderSettings: SoldaNixOrderSettings) {
        if (!isViewAttached) return
        mvpView.hideProgress()

        mvpView.updateTabsOrderSettings(soldaNixOrderSettings)
    }

    /**
     * Error handler for setOrderStatus. The batch id is saved under PARAM_COURSE_ID, and
     * openWebPage passes it back to setOrderStatus.
     */
    private fun onBatchTabError(courseId: Int, throwable: Throwable) {
        if (!isViewAttached) return
        mvpView.hideProgress()

        val retrofitException = throwable as? RetrofitException
        if (retrofitException?.code != 406) {
            val params = Bundle().apply {
                putInt(PARAM_COURSE_ID, courseId)
            }
            handleError(retrofitException, params, API_GET_BATCH_TAB)
        }
    }

    /**
     * Success handler for setCourseProgress. It does not read the response body; it only hides
     * progress and calls setRefreshing(true).
     */
    private fun onActiveInstallmentActivated(model: BaseResponseModel) {
        if (!isViewAttached) return

        mvpView.hideProgress()

        mvpView.setRefreshing(true)
    }

    /**
     * Error handler for setCourseProgress. Both ids are saved because the retry needs both to
     * rebuild the activation payload.
     */
    private fun onActivateInstallmentError(courseId: Int, installmentId: Int, throwable: Throwable) {
        if (!isViewAttached) return

        mvpView.hideProgress()

        val retrofitException = throwable as? RetrofitException
        if (retrofitException?.code != 406) {
            val params = Bundle().apply {
                putInt(PARAM_COURSE_ID, courseId)
                putInt(PARAM_INSTALLMENT_ID, installmentId)
            }
            handleError(retrofitException, params, API_ACTIVATE_INSTALLMENT)
        }
    }

    /**
     * Success handler for updateBundleItem. The server message is shown through showError rather
     * than a toast.
     */
    private fun onFeatureStatusUpdated(response: BaseResponseModel) {
        if (!isViewAttached) return

        mvpView.hideProgress()
        mvpView.showError(response.message)
    }

    /**
     * Error handler for updateBundleItem. The retry bundle uses the same two keys as
     * onUpdateCourseStatusError but a different API_ tag.
     */
    private fun onFeatureStatusError(courseId: Int, status: Int, throwable: Throwable) {
        if (!isViewAttached) return

        mvpView.hideProgress()

        val retrofitException = throwable as? RetrofitException
        if (retrofitException?.code != 406) {
            val params = Bundle().apply {
                putInt(PARAM_COURSE_ID, courseId)
                putInt(PARAM_STATUS, status)
            }
            handleError(retrofitException, params, API_MARK_FEATURED)
        }
    }

    /**
     * Success handler for purchaseCourse. When setAsDefaultState is true, the chosen state key and
     * name are stored through dataManager.setUserCredentials before the message branch.
     */
    private fun onSubscribeCartResponse(setAsDefaultState: Boolean, selectedStateKey: String?, selectedStateName: String, response: SubscribeCartResponseModel) {
        if (!isViewAttached) return

        mvpView.hideProgress()
        if (setAsDefaultState) dataManager.setUserCredentials(selectedStateKey, selectedStateName)

        // subscribeCartDataModel is nullable, so isYesInt receives a possibly null showMessage.
        // When the check passes, the text is toasted only if it is non-null; otherwise
        // showEmptyState6 runs.
        if (response.subscribeCartDataModel?.showMessage.isYesInt()) {
            response.subscribeCartDataModel?.messageText?.let { mvpView.showToastMessage(it) }
        } else {
            mvpView.showEmptyState6()
        }
    }

    /**
     * Error handler for purchaseCourse. Unlike the other error handlers it has no 406 check, so
     * every failure goes to handleError with the purchase arguments.
     */
    private fun onPurchaseCourseError(orderId: String, razorpayTransactionId: String, amount: Long, setAsDefaultState: Boolean, selectedStateName: String, selectedStateKey: String?, isCouponApplied: Int, redemptionId: String?, couponCode: String?, throwable: Throwable) {
        if (!isViewAttached) return

        mvpView.hideProgress()

        // Nullable strings such as selectedStateKey, redemptionId and couponCode are stored as
        // they are. openWebPage reads them back with getString(key), so a null stays null on
        // retry.
        val params = Bundle().apply {
            putString(PARAM_ORDER_ID, orderId)
            putString(PARAM_TRANSACTION_ID, razorpayTransactionId)
            putLong(PARAM_AMOUNT, amount)
            putBoolean(PARAM_SET_DEF, setAsDefaultState)
            putString(PARAM_SELECTED_STATE_NAME, selectedStateName)
            putString(PARAM_SELECTED_STATE_KEY, selectedStateKey)
            putInt(PARAM_IS_COUPON_APPLIED, isCouponApplied)
            putString(PARAM_REDEMPTION_ID, redemptionId)
            putString(PARAM_COUPON_CODE, couponCode)
        }
        handleError(throwable as? RetrofitException, params, API_PURCHASE_COURSE)
    }

    /**
     * Retry dispatcher. It receives a Bundle and API_ tag of the kind the error handlers build,
     * reads the saved arguments, and calls the same entry method again. Nothing happens when
     * either argument is null or the tag matches no branch.
     */
    override fun openWebPage(urlData: Bundle?, apiPathTag: String?) {
        urlData?.let { params ->
            apiPathTag?.let {
                when (it) {
                    API_DEL_COURSE -> {
                        removeOrderItem(params.getInt(PARAM_COURSE_ID))
                    }
                    API_UPDATE_COURSE_STATUS -> {
                        updateItemCount(params.getInt(PARAM_COURSE_ID), params.getInt(PARAM_STATUS))
                    }
                    API_UPDATE_SHARED_PERM -> {
                        // Precondition: the bundle must hold PARAM_SHARED_PERM.
                        // onSharedPermissionsError always stores it, and the !! throws if it is
                        // absent.
                        setResellPermissions(params.getInt(PARAM_COURSE_ID), params.getParcelableArrayList(PARAM_SHARED_PERM)!!)
                    }
                    API_PURCHASE_COURSE -> {
                        // getString(key, "") returns "" when the key is missing or holds null.
                        // getLong and getInt return 0 for a missing key.
                        purchaseCourse(params.getString(PARAM_ORDER_ID, ""), params.getString(PARAM_TRANSACTION_ID, ""),
                            params.getLong(PARAM_AMOUNT), params.getBoolean(PARAM_SET_DEF), params.getString(PARAM_SELECTED_STATE_NAME, ""), params.getString(PARAM_SELECTED_STATE_KEY),
                            params.getInt(PARAM_IS_COUPON_APPLIED), params.getString(PARAM_REDEMPTION_ID), params.getString(PARAM_COUPON_CODE))
                    }
                    API_GET_BATCH_TAB -> {
                        setOrderStatus(params.getInt(PARAM_COURSE_ID))
                    }
                    API_ACTIVATE_INSTALLMENT -> {
                        // Both ids saved by onActivateInstallmentError are read back in the same
                        // order that setCourseProgress takes them.
                        setCourseProgress(params.getInt(PARAM_COURSE_ID), params.getInt(PARAM_INSTALLMENT_ID))
                    }
                    API_GET_BATCH_TAB_ORDER -> {
                        fetchBatchTabOrder(params.getString(PARAM_BATCH_CODE, ""))
                    }
                    API_MARK_FEATURED -> {
                        updateBundleItem(params.getInt(PARAM_COURSE_ID), params.getInt(PARAM_STATUS))
                    }
                }
            }
        }
    }

    /**
     * Shows progress, then fetches tab-order settings for the batch code. Success goes to
     * onBatchTabOrderFetched and failure to onBatchTabOrderError, which keeps the code for a
     * retry.
     */
    fun fetchBatchTabOrder(batchCode: String) {
        mvpView.showProgress()
        // subscribeOn moves the network work to the io scheduler and observeOn delivers callbacks
        // on the ui scheduler, so the handlers can touch the view. Adding the subscription to
        // compositeDisposable means disposing that container cancels it along with the others.
        compositeDisposable.add(dataManager.getSoldaNix(dataManager.getBaseUrl(), batchCode)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                onBatchTabOrderFetched(it)
            }, {
                onBatchTabOrderError(batchCode, it)
            }))
    }

    /**
     * Creates an order from a buildCartPayload body and routes the response to onCartFetched. Note
     * the argument reordering: orderType and state go last into buildCartPayload, and
     * installmentPlan becomes installmentNumbers.
     */
    override fun getOrderIdV2(orderType: String?, courseId: Int, redemptionId: String?, amount: Long?, couponCode: String?, isCouponApplied: Int, deliveryAddressId: Int?, state: String?, installmentId: Int?, installmentPlan: ArrayList<Int>?) {
        if (!isViewAttached) return

        mvpView.dismissDialog()

        compositeDisposable.add(dataManager.createOrder(dataManager.getBaseUrl(), buildCartPayload(courseId, redemptionId, amount, couponCode, isCouponApplied, deliveryAddressId, installmentId, installmentPlan, orderType, state))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                onCartFetched(it)
            }, {
                onCartError(it)
            }))
    }

    /**
     * Builds the body for addCartItem (isOrderPayment false) and getSignedPayload (true). Example:
     * courseId 42, isOrderPayment true, orderId "A1" and null installmentNumbers give courseList
     * [42], the coupon fields, orderId "A1" and paymentType "orderId", with no installmentNumbers
     * key.
     */
    fun buildPaymentPayload(isOrderPayment: Boolean, courseId: Int, redemptionId: String?, amount: Long?, couponCode: String?, isCouponApplied: Int, orderId: String?, deliveryAddressId: Int?, installmentId: Int?, installmentNumbers: ArrayList<Int>?): JsonObject {
        val payload = JsonObject()
        payload.add("courseList", buildCourseList(courseId))
        // Gson addProperty stores a null String or Number as JSON null, so these three keys are
        // always present even when their values are null.
        payload.addProperty("redemptionId", redemptionId)
        payload.addProperty("currentAmount", amount)
        payload.addProperty("couponCode", couponCode)
        payload.addProperty("isCouponApplied", isCouponApplied)

        // Optional ids are added only when isNotInvalidInt passes. Otherwise the key is left out
        // entirely rather than sent as null.
        if (deliveryAddressId.isNotInvalidInt())
            payload.addProperty("deliveryAddressId", deliveryAddressId)

        if (installmentId.isNotInvalidInt())
            payload.addProperty("installmentId", installmentId)

        // A null list leaves out the key, while an empty list produces an empty array.
        if (installmentNumbers != null) {
            val jsonArray = JsonArray()
            for (installment in installmentNumbers) {
                jsonArray.add(installment)
            }
            payload.add("installmentNumbers", jsonArray)
        }

        // Only order payments carry orderId and paymentType. With false, the orderId argument is
        // ignored.
        if (isOrderPayment) {
            payload.addProperty("orderId", orderId)
            payload.addProperty("paymentType", "orderId")
        }

        return payload
    }

    /**
     * Builds the createOrder body. It has the same base fields as buildPaymentPayload, plus
     * gatewayCode when orderType passes isNotEmpty, a fixed checkoutPayload of 1, and state.
     */
    fun buildCartPayload(courseId: Int, redemptionId: String?, amount: Long?, couponCode: String?, isCouponApplied: Int, deliveryAddressId: Int?, installmentId: Int?, installmentNumbers: ArrayList<Int>?, orderType: String?, state: String?): JsonObject {
        val payload = JsonObject()
        payload.add("courseList", buildCourseList(courseId))
        payload.addProperty("redemptionId", redemptionId)
        payload.addProperty("currentAmount", amount)
        payload.addProperty("couponCode", couponCode)
        payload.addProperty("isCouponApplied", isCouponApplied)

        if (orderType.isNotEmpty())
            payload.addProperty("gatewayCode", orderType)

        if (deliveryAddressId.isNotInvalidInt())
            payload.addProperty("deliveryAddressId", deliveryAddressId)

        if (installmentId.isNotInvalidInt())
            payload.addProperty("installmentId", installmentId)

        if (installmentNumbers != null) {
            val jsonArray = JsonArray()
            for (installment in installmentNumbers) {
                jsonArray.add(installment)
            }
            payload.add("installmentNumbers", jsonArray)
        }
        // These two are added unconditionally after the optional fields. A null state is written
        // as JSON null.
        payload.addProperty("checkoutPayload", 1)
        payload.addProperty("state", state)

        return payload
    }

    /**
     * Requests the payment gateways for the course and state. onGatewaysFetched passes the
     * response to onGatewaysLoaded.
     */
    override fun showOrderMessage(courseId: Int?, state: String?) {
        if (!isViewAttached) return

        mvpView.dismissDialog()
        compositeDisposable.add(dataManager.getPaymentGateways(dataManager.getBaseUrl(), courseId, state)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                onGatewaysFetched(it)
            }, {
                onGatewaysError(it)
            }))
    }

    /**
     * Sends a non-order payment body to addCartItem. orderId and installmentNumbers are passed as
     * null, so the body has no orderId, paymentType or installmentNumbers keys.
     */
    override fun getOrderId2(courseId: Int, redemptionId: String?, amount: Long?, couponCode: String?, isCouponApplied: Int, deliveryAddressId: Int?, installmentId: Int?) {
        if (!isViewAttached) return

        mvpView.dismissDialog()

        compositeDisposable.add(dataManager.addCartItem(dataManager.getBaseUrl(), buildPaymentPayload(false, courseId, redemptionId, amount, couponCode, isCouponApplied, null, deliveryAddressId, installmentId, null))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                onCheckoutCartResponse(it)
            }, {
                onCheckoutCartError(it)
            }))
    }

    /**
     * Fetches tabs for the batch id. No progress is shown here, although both handlers call
     * hideProgress.
     */
    override fun setOrderStatus(batchId: Int) {
        if (!isViewAttached) return

        compositeDisposable.add(dataManager.getCourseTabs(dataManager.getBaseUrl(), batchId)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                onBatchTabFetched(it)
            }, {
                onBatchTabError(batchId, it)
            }))
    }

    /**
     * Sends the publish status in a buildFeaturedPayload body: batchId 7 with status 1 becomes
     * {"courseId":7,"status":1}. Progress is shown first, and both handlers hide it.
     */
    override fun updateItemCount(batchId: Int, publishStatus: Int) {
        if (!isViewAttached) return
        mvpView.showProgress()
        compositeDisposable.add(dataManager.updateCoursePublishStatus(dataManager.getBaseUrl(), buildFeaturedPayload(batchId, publishStatus))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                onPublishUnpublishResponse(it)
            }, {
                onUpdateCourseStatusError(batchId, publishStatus, it)
            }))
    }

    /**
     * Uses the same body shape as updateItemCount but sends it to updateFeatureStatus. No progress
     * is shown before the request.
     */
    override fun updateBundleItem(categoryId: Int, status: Int) {
        compositeDisposable.add(dataManager.updateFeatureStatus(dataManager.getBaseUrl(), buildFeaturedPayload(categoryId, status))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                onFeatureStatusUpdated(it)
            }, {
                onFeatureStatusError(categoryId, status, it)
            }))
    }

    /**
     * Shows progress, then sends the installment activation built by
     * buildActiveInstallmentPayload. Failure keeps both ids for a retry.
     */
    override fun setCourseProgress(courseId: Int, installmentId: Int) {
        if (!isViewAttached) return

        mvpView.showProgress()
        compositeDisposable.add(dataManager.addInstallmentAlert(dataManager.getBaseUrl(), buildActiveInstallmentPayload(courseId, installmentId))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                onActiveInstallmentActivated(it)
            }, {
                onActivateInstallmentError(courseId, installmentId, it)
            }))
    }

    /**
     * position is passed to updateCoursePermissions as the id, and the error handler saves it
     * under PARAM_COURSE_ID. The request body comes from the permission list alone.
     */
    override fun setResellPermissions(position: Int, sharedPermissions: ArrayList<ResellPermissionModel>) {
        if (!isViewAttached) return

        mvpView.showProgress()
        compositeDisposable.add(dataManager.updateCoursePermissions(dataManager.getBaseUrl(), position, buildSharedPermissionsPayload(sharedPermissions))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                onSharedPermissionsUpdated(it)
            }, {
                onSharedPermissionsError(position, sharedPermissions, it)
            }))
    }

    /**
     * Deletes by position. On failure the position is saved under PARAM_COURSE_ID, and openWebPage
     * passes it back here.
     */
    override fun removeOrderItem(position: Int) {
        if (!isViewAttached) return
        mvpView.showProgress()
        compositeDisposable.add(dataManager.deleteCourse(dataManager.getBaseUrl(), position)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                onDeleteCourseResponse(it)
            }, {
                onDeleteCourseError(position, it)
            }))
    }

    /**
     * Sends the purchase to subscribeCart. setAsDefaultState and selectedStateKey are not part of
     * the body; only the success and error handlers use them.
     */
    override fun purchaseCourse(orderId: String, razorpayTransactionId: String, totalAmount: Long, setAsDefaultState: Boolean, selectedStateName: String, selectedStateKey: String?, isCouponApplied: Int, redemptionId: String?, couponCode: String?, installmentId: Int?, installmentNumbers: ArrayList<Int>?) {
        mvpView.showProgress()
        compositeDisposable.add(dataManager.subscribeCart(dataManager.getBaseUrl(), buildPurchasePayload(orderId, razorpayTransactionId, totalAmount, selectedStateName, isCouponApplied, redemptionId, couponCode, installmentId, installmentNumbers))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                onSubscribeCartResponse(setAsDefaultState, selectedStateKey, selectedStateName, it)
            }, {
                onPurchaseCourseError(orderId, razorpayTransactionId, totalAmount, setAsDefaultState, selectedStateName, selectedStateKey, isCouponApplied, redemptionId, couponCode, it)
            }))
    }

    /**
     * Requests a signed payload for an existing order, building the body in order mode so that
     * orderId and paymentType "orderId" are included.
     */
    override fun onOrderUpdated(courseId: Int, redemptionId: String?, amount: Long?, couponCode: String?, isCouponApplied: Int, orderId: String?, deliveryAddressId: Int?, installmentId: Int?, installmentPlan: ArrayList<Int>?) {
        if (!isViewAttached) return

        mvpView.dismissDialog()
        compositeDisposable.add(dataManager.getSignedPayload(dataManager.getBaseUrl(), buildPaymentPayload(true, courseId, redemptionId, amount, couponCode, isCouponApplied, orderId, deliveryAddressId, installmentId, installmentPlan))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                onSignedPayloadResponse(it)
            }, {
                onSignedPayloadError(it)
            }))
    }

    /*payload builders*/

    fun buildCourseList(courseId: Int): JsonArray {
        // Wraps one course id in an array, so 42 becomes [42]. Both the payment and cart payloads
        // use it.
        val courseList = JsonArray()
        courseList.add(courseId)
        return courseList
    }

    /**
     * Builds the subscribeCart body. The transaction id is sent as paymentTransactionId, and the
     * state name (not the key) is sent as state.
     */
    fun buildPurchasePayload(orderId: String, razorpayTransactionId: String, totalAmount: Long, selectedStateName: String, isCouponApplied: Int, redemptionId: String?, couponCode: String?, installmentId: Int?, installmentNumbers: ArrayList<Int>?): JsonObject {
        val payload = JsonObject()
        payload.addProperty("orderId", orderId)
        payload.addProperty("paymentTransactionId", razorpayTransactionId)
        payload.addProperty("totalAmount", totalAmount)
        payload.addProperty("state", selectedStateName)
        payload.addProperty("isCouponApplied", isCouponApplied)
        payload.addProperty("redemptionId", redemptionId)
        payload.addProperty("couponCode", couponCode)
        // Installment fields are added only when both values are non-null; if either is null,
        // neither key appears. A non-null id with an empty list gives installmentId plus an empty
        // array.
        if (installmentId != null && installmentNumbers != null) {
            payload.addProperty("installmentId", installmentId)
            val jsonArray = JsonArray()
            for (installment in installmentNumbers) {
                jsonArray.add(installment)
            }
            payload.add("installmentNumbers", jsonArray)
        }
        return payload
    }

    /**
     * Flattens the list into one object keyed by each model's key, with its status as the value.
     * In Gson's JsonObject a repeated key keeps the last status, and an empty list gives {}.
     */
    fun buildSharedPermissionsPayload(sharedPermissions: ArrayList<ResellPermissionModel>): JsonObject {
        val payload = JsonObject()
        sharedPermissions.forEach {
            payload.addProperty(it.key, it.status)
        }
        return payload
    }

    /**
     * PARAM_ keys name the Bundle entries that the error handlers write and openWebPage reads.
     * API_ tags select the retry branch, so both sides must use the same constants.
     */
    companion object {
        const val PARAM_COURSE_ID = "PARAM_COURSE_ID"
        const val PARAM_STATUS = "PARAM_STATUS"
        const val PARAM_SHARED_PERM = "PARAM_SHARED_PERM"
        const val PARAM_BATCH_CODE = "PARAM_BATCH_CODE"
        const val PARAM_ORDER_ID = "PARAM_ORDER_ID"
        const val PARAM_TRANSACTION_ID = "PARAM_TRANSACTION_ID"
        const val PARAM_AMOUNT = "PARAM_AMOUNT"
        const val PARAM_SET_DEF = "PARAM_SET_DEF"
        const val PARAM_SELECTED_STATE_NAME = "PARAM_SELECTED_STATE_NAME"
        const val PARAM_SELECTED_STATE_KEY = "PARAM_SELECTED_STATE_KEY"
        const val PARAM_IS_COUPON_APPLIED = "PARAM_IS_COUPON_APPLIED"
        const val PARAM_REDEMPTION_ID = "PARAM_REDEMPTION_ID"
        const val PARAM_COUPON_CODE = "PARAM_COUPON_CODE"
        const val PARAM_INSTALLMENT_ID = "PARAM_INSTALLMENT_ID"

        const val API_DEL_COURSE = "API_DEL_COURSE"
        const val API_UPDATE_COURSE_STATUS = "API_UPDATE_COURSE_STATUS"
        const val API_UPDATE_SHARED_PERM = "API_UPDATE_SHARED_PERM"
        const val API_PURCHASE_COURSE = "API_PURCHASE_COURSE"
        const val API_GET_BATCH_TAB = "API_GET_BATCH_TAB"
        const val API_GET_BATCH_TAB_ORDER = "API_GET_BATCH_TAB_ORDER"
        const val API_ACTIVATE_INSTALLMENT = "API_ACTIVATE_INSTALLMENT"
        const val API_MARK_FEATURED = "API_MARK_FEATURED"

        /**
         * Body for setCourseProgress: courseId 42 with installmentId 3 becomes
         * {"courseId":42,"activeInstallmentId":3}.
         */
        fun buildActiveInstallmentPayload(courseId: Int, installmentId: Int): JsonObject {
            val payload = JsonObject()
            payload.addProperty("courseId", courseId)
            payload.addProperty("activeInstallmentId", installmentId)
            return payload
        }

        /**
         * Body shared by updateItemCount and updateBundleItem. The second argument is always sent
         * under the key status.
         */
        fun buildFeaturedPayload(courseId: Int, publishStatus: Int): JsonObject {
            val payload = JsonObject()
            payload.addProperty("courseId", courseId)
            payload.addProperty("status", publishStatus)
            return payload
        }
    }
}
