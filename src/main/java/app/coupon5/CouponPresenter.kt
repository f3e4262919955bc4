/*
 * Sends coupon GraphQL requests and routes their results to a CouponView. Each public method pairs
 * one of the query strings with a variables object through a private builder, giving a body of
 * token, code and at most one extra value. It then subscribes on the io scheduler, delivers on the
 * ui scheduler and adds the subscription to compositeDisposable. A response whose first error
 * carries a message becomes a toast; otherwise the view callback for that operation receives the
 * response.
 */
package app.coupon5

import app.network.api.ApiDelegate
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import com.google.gson.JsonObject
import scheduler.SchedulerProvider
import javax.inject.Inject

/**
 * Holds no per-call state beyond the query strings and the inherited dataManager,
 * schedulerProvider and compositeDisposable, so several requests may run at once, each with its
 * own subscription.
 */
class CouponPresenter<V : CouponView> @Inject constructor(dataManager: ApiDelegate, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable) : BasePresenter<V> (dataManager, schedulerProvider, compositeDisposable), CouponMvpPresenter <V>{

    /**
     * Toggles a coupon's active flag; the view hears isDeleted=false together with the requested
     * isActive, not a value read back from the server.
     */
    override fun updateCouponActive(code: String, isActive: Boolean){
        // Toast or callback: with errors=[{message:"Expired"}] the let runs and the toast shows
        // "Expired", and because the toast call yields Unit the elvis branch is skipped; with
        // errors null or a null first message the chain yields null and the view callback runs
        // instead.
        compositeDisposable.add(
            dataManager.updateCouponActiveStatus(buildUpdateActiveRequest(code,isActive))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    // the first server error is shown as a toast, otherwise the view gets the response
                    response?.errors?.get(0)?.message?.let { getView()?.showToastMessage(it) }
                        ?: getView().onCouponStatusUpdated(response,false,isActive)
                }, { _ ->
                    // request failures are ignored
                })
        )
    }
    /**
     * Deletes by code; the view is told isDeleted=true and isActive=false, which is how the shared
     * onCouponStatusUpdated callback tells a deletion apart from a status change.
     */
    override fun deleteCoupon(code: String){
        compositeDisposable.add(
            dataManager.deleteCouponByCode(buildDeleteCouponRequest(code))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    response?.errors?.get(0)?.message?.let { getView()?.showToastMessage(it) }
                        ?: getView().onCouponStatusUpdated(response,true,false)
                }, { _ ->
                    // request failures are ignored
                })
        )
    }
    /**
     * Loads the full coupon; the response carries whatever the mapper block of couponDetailsQuery
     * produces, which is null data when the coupon is absent.
     */
    override fun fetchCouponDetails(code : String){
        compositeDisposable.add(
            dataManager.fetchBannerCard(buildCouponDetailsRequest(code))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    response?.errors?.get(0)?.message?.let { getView()?.showToastMessage(it) }
                        ?: getView().onCouponDetailsLoaded(response)
                }, { _ ->
                    // request failures are ignored
                })
        )
    }
    /**
     * Sets the total redemption limit and reports type 1 to the view; a null totalLimit is still
     * sent, as a JSON null variable.
     */
    override fun updateTotalLimit(code : String, totalLimit : Int?) {
        compositeDisposable.add(
            dataManager.updateCouponTotalLimit(buildTotalLimitRequest(code,totalLimit))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    response?.errors?.get(0)?.message?.let { getView()?.showToastMessage(it) }
                        ?: getView().onCouponLimitUpdated(response,1)
                }, { _ ->
                    // request failures are ignored
                })
        )

    }
    /**
     * Same flow as updateTotalLimit, for the per-user limit, reporting type 2.
     */
    override fun updateUserLimit(code : String, userLimit : Int?) {
        compositeDisposable.add(
            dataManager.updateCouponUserLimit(buildUserLimitRequest(code,userLimit))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    response?.errors?.get(0)?.message?.let { getView()?.showToastMessage(it) }
                        ?: getView().onCouponLimitUpdated(response,2)
                }, { _ ->
                    // request failures are ignored
                })
        )
    }
    /**
     * Same flow for the minimum cart value, reporting type 0; the Float travels under the
     * minimumCartValueAllowed variable name that the mutation declares.
     */
    override fun updateMinimumCartValue(code : String, minimumCartValue : Float?){
        compositeDisposable.add(
            dataManager.fetchDataCard(buildMinimumCartValueRequest(code,minimumCartValue))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    response?.errors?.get(0)?.message?.let { getView()?.showToastMessage(it) }
                        ?: getView().onCouponLimitUpdated(response,0)
                }, { _ ->
                    // request failures are ignored
                })
        )

    }
    /**
     * Each query string holds GraphQL text followed by a mapper<safejs- ... -js> block of
     * JavaScript that reassigns data; here data becomes the coupon node under
     * mutationWithAuth.update, or null when no coupon comes back.
     */
    var deleteCouponQuery=
        "mutation(\$token: String!,\$code: String! ){\n" +
                "  mutationWithAuth(token:\$token){\n" +
                "    update{\n" +
                "      coupon(code:\$code){\n" +
                "        deleteCoupon\n" +
                "        \n" +
                "      }\n" +
                "    }\n" +
                "  }\n" +
                "}\n" +
                "mapper<safejs-\n" +
                "data = data.mutationWithAuth.update.coupon ? data.mutationWithAuth.update.coupon : null ;\n" +
                "-js> "
    /**
     * The mapper here goes one level deeper than the delete mapper, down to the coupon's update
     * result, which selects only id.
     */
    var updateActiveQuery =
        "mutation(\$token: String!,\$code: String!,\$isActive : Boolean){\n" +
                "  mutationWithAuth(token:\$token){\n" +
                "    update{\n" +
                "      coupon(code:\$code){\n" +
                "       update(isActive:\$isActive){\n" +
                "        id\n" +
                "      }\n" +
                "        \n" +
                "      }\n" +
                "    }\n" +
                "  }\n" +
                "}\n" +
                "mapper<safejs-\n" +
                "data = data.mutationWithAuth.update.coupon ? data.mutationWithAuth.update.coupon.update : null ;\n" +
                "-js> "

    /**
     * Declares totalLimit as a nullable Int, so the Int? argument can reach the server as null.
     */
    var updateTotalLimitQuery =
        "mutation (\$token: String!,\$code: String!,\$totalLimit:Int,){\n" +
                "  mutationWithAuth(token: \$token) {\n" +
                "    update{\n" +
                "      coupon(code:\$code) {\n" +
                "        update(totalLimit:\$totalLimit){\n" +
                "          id\n" +
                "        }\n" +
                "      }\n" +
                "    }\n" +
                "  }\n" +
                "}\n" +
                "mapper<safejs-\n" +
                "data = data.mutationWithAuth.update.coupon ? data.mutationWithAuth.update.coupon.update : null ;\n" +
                "-js> "
    /**
     * Matches updateTotalLimitQuery except that the field and variable are userLimit.
     */
    var updateUserLimitQuery =
        "mutation (\$token: String!,\$code: String!,\$userLimit:Int,){\n" +
                "  mutationWithAuth(token: \$token) {\n" +
                "    update{\n" +
                "      coupon(code:\$code) {\n" +
                "        update(userLimit:\$userLimit){\n" +
                "          id\n" +
                "        }\n" +
                "      }\n" +
                "    }\n" +
                "  }\n" +
                "}\n" +
                "mapper<safejs-\n" +
                "data = data.mutationWithAuth.update.coupon ? data.mutationWithAuth.update.coupon.update : null ;\n" +
                "-js> "
    /**
     * Declares minimumCartValueAllowed as a nullable Float, matching the Float? that the presenter
     * passes.
     */
    var updateMinimumCartValueQuery =
        "mutation (\$token: String!,\$code: String!,\$minimumCartValueAllowed:Float,){\n" +
                "  mutationWithAuth(token: \$token) {\n" +
                "    update{\n" +
                "      coupon(code:\$code) {\n" +
                "        update(minimumCartValueAllowed:\$minimumCartValueAllowed){\n" +
                "          id\n" +
                "        }\n" +
                "      }\n" +
                "    }\n" +
                "  }\n" +
                "}\n" +
                "mapper<safejs-\n" +
                "data = data.mutationWithAuth.update.coupon ? data.mutationWithAuth.update.coupon.update : null ;\n" +
                "-js> "
    /**
     * Asks for the user's language and region next to the coupon because the mapper hands both to
     * couponUsed. When the coupon exists, data is replaced by couponUsed's result, then given
     * createdBy as "Created by " plus the creator name, with " (Self)" when the creator id equals
     * data.withAuth.user.id, and amount and type copied from the raw amount and discountType;
     * otherwise data is null. temp keeps the raw coupon because data is overwritten before those
     * fields are read.
     */
    var couponDetailsQuery =
            "query (\$token: String!,\$code : String) {\n" +
                    "  withAuth(token: \$token) {\n" +
                    "    user{\n" +
                    "      language\n" +
                    "      region\n" +
                    "      coupon(code:\$code){\n" +
                    "          code\n" +
                    "          amount\n" +
                    "          discountType\n" +
                    "          maxAmount\n" +
                    "          couponType\n" +
                    "          name\n" +
                    "        totalLimit\n" +
                    "        isActive\n" +
                    "        userCount\n" +
                    "        userLimit\n" +
                    "        courseCount\n" +
                    "        minimumCartValueAllowed\n" +
                    "        startDateTime\n" +
                    "        endDateTime\n" +
                    "        isExhausted\n" +
                    "        isApplicableToAllCourses\n" +
                    "        redeemCount(state: SETTLED)\n" +
                    "        createdBy {\n" +
                    "           id\n" +
                    "           name\n" +
                    "        }\n" +
                    "      }\n" +
                    "    }\n" +
                    "  }\n" +
                    "}\n" +
                    "\n" +
                    "\n" +
                    "mapper<safejs-\n" +
                    "if (data.withAuth.user.coupon) {\n" +
                    "const temp = data.withAuth.user.coupon;\n" +
                    "  const postText = temp.createdBy.id === data.withAuth.user.id ? ' (Self)': '';\n" +
                    "  data = couponUsed(data.withAuth.user.coupon, data.withAuth.user.language, data.withAuth.user.region);\n" +
                    "  data.createdBy = \"Created by \" + temp.createdBy.name + postText ;\n" +
                    "  data.amount = temp.amount;\n" +
                    "  data.type = temp.discountType\n" +
                    "; } else {\n" +
                    "    data = null;\n" +
                    "  }\n" +
                    "-js>"
    /**
     * Gson's addProperty stores a null Boolean as JsonNull, so the isActive key is present even
     * when the value is null.
     */
    private fun buildActiveVariables(code: String, isActive: Boolean?) = JsonObject().apply {
        addProperty("token", dataManager.getBaseUrl())
        addProperty("code", code)
        addProperty("isActive", isActive)
    }
    /**
     * Every builder produces this shape: {"query": <query string>, "variables": {token, code,
     * ...}}.
     */
    private fun buildUpdateActiveRequest(code: String, isActive: Boolean?) : JsonObject {
        val request = JsonObject()
        request.addProperty("query", updateActiveQuery)
        val variables = buildActiveVariables(code,isActive)
        request.add("variables",variables)
        return request
    }
    /**
     * The key must match the $minimumCartValueAllowed variable in the mutation, not the parameter
     * name of updateMinimumCartValue.
     */
    private fun buildMinimumCartValueVariables(code: String, minimumCartValueAllowed: Float?) = JsonObject().apply {
        addProperty("token", dataManager.getBaseUrl())
        addProperty("code", code)
        addProperty("minimumCartValueAllowed", minimumCartValueAllowed)
    }
    private fun buildMinimumCartValueRequest(code: String, minimumCartValueAllowed: Float?) : JsonObject {
        val request = JsonObject()
        request.addProperty("query", updateMinimumCartValueQuery)
        val variables = buildMinimumCartValueVariables(code,minimumCartValueAllowed)
        request.add("variables",variables)
        return request
    }
    /**
     * The keys token, code and userLimit line up one to one with the variables that
     * updateUserLimitQuery declares.
     */
    private fun buildUserLimitVariables(code: String, userLimit: Int?) = JsonObject().apply {
        addProperty("token", dataManager.getBaseUrl())
        addProperty("code", code)
        addProperty("userLimit", userLimit)
    }
    private fun buildUserLimitRequest(code: String, userLimit: Int?) : JsonObject {
        val request = JsonObject()
        request.addProperty("query", updateUserLimitQuery)
        val variables = buildUserLimitVariables(code,userLimit)
        request.add("variables",variables)
        return request
    }
    /**
     * As with the user limit, a null totalLimit becomes JsonNull under its key rather than being
     * left out.
     */
    private fun buildTotalLimitVariables(code: String, totalLimit: Int?) = JsonObject().apply {
        addProperty("token", dataManager.getBaseUrl())
        addProperty("code", code)
        addProperty("totalLimit", totalLimit)
    }
    private fun buildTotalLimitRequest(code: String, totalLimit: Int?) : JsonObject {
        val request = JsonObject()
        request.addProperty("query", updateTotalLimitQuery)
        val variables = buildTotalLimitVariables(code,totalLimit)
        request.add("variables",variables)
        return request
    }
    /**
     * Shared by deletion and details, whose queries declare only token and code.
     */
    private fun buildTokenCodeVariables(code: String) = JsonObject().apply {
        addProperty("token", dataManager.getBaseUrl())
        addProperty("code", code)
    }
    private fun buildDeleteCouponRequest(code: String) : JsonObject {
        val request = JsonObject()
        request.addProperty("query", deleteCouponQuery)
        val variables = buildTokenCodeVariables(code)
        request.add("variables",variables)
        return request
    }
    /**
     * Uses the same two variables as deletion; only the query text differs.
     */
    private fun buildCouponDetailsRequest(code: String) : JsonObject {
        val request = JsonObject()
        request.addProperty("query", couponDetailsQuery)
        val variables = buildTokenCodeVariables(code)
        request.add("variables",variables)
        return request
    }

}
