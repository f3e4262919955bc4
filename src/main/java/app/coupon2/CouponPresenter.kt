/*
 * Backs a coupon bottom sheet with GraphQL calls through the ApiDelegate, plus two local time
 * checks. applyCoupon and validateCouponAmount each build a {query, variables} JSON body, run the
 * call on the io scheduler and observe on the ui scheduler. They then pass either the first server
 * error or the parsed result to the view. Each subscription is kept in the shared composite
 * disposable. The time checks read only their arguments and the clock.
 */
package app.coupon2

import app.network.api.ApiDelegate
import co.april2019.ls.R
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponBaseModel
import couponmodels.BaseGraphQlResponse
import io.reactivex.disposables.CompositeDisposable
import com.google.gson.JsonObject
import scheduler.SchedulerProvider
import java.util.Calendar
import javax.inject.Inject

class CouponPresenter<V : CouponView> @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), CouponMvpPresenter<V> {

    /**
     * Sent by buildCouponRequest: asks for one coupon by code under the authenticated user, with
     * its dates, limits and applicability flags.
     */
    var couponQuery = "query (\$token: String!, \$code: String!) {\n" +
            "  withAuth(token: \$token) {\n" +
            "    user {\n" +
            "      coupon(code:\$code){\n" +
            "       id\n" +
            "       name\n" +
            "       code\n" +
            "       startDateTime\n" +
            "       endDateTime\n" +
            "       amount\n" +
            "       maxAmount\n" +
            "       couponType\n" +
            "       discountType\n" +
            "       creditMode\n" +
            "       isActive\n" +
            "       isLifetime\n" +
            "       isExpired\n" +
            "       isVisible\n" +
            "       totalLimit\n" +
            "       userLimit\n" +
            "       minimumCartValueAllowed\n" +
            "       isApplicableToAllCourses\n" +
            "       isApplicableToAllStudents\n" +
            "      }\n" +
            "    }\n" +
            "  }\n" +
            "}\n" +
            "mapper<safejs-\n" +
            "data = data.withAuth.user ? data.withAuth.user : null ;\n" +
            "-js>"

    /**
     * discountType is fixed to PERCENTAGE, so every amount is checked as a percentage; only the
     * amount is a variable.
     */
    var couponAmountQuery = "query(\$amount: Int!) {\n" +
            "  validator {\n" +
            "    couponAmount(amount:\$amount, discountType: PERCENTAGE)\n" +
            "  }\n" +
            "}\n"

    override fun validateCouponAmount(amount: Int) {
        compositeDisposable.add(
            dataManager.fetchInlineCard(buildAmountRequest(amount))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ t: BaseGraphQlResponse? ->
                    if (t?.errors != null && view != null) {
                        // Only the first error's message is shown, and no result reaches the view.
                        view?.showMessage(t.errors[0].message)
                        return@subscribe
                    }
                    // Null when the response, its data or the validator field is missing; the view
                    // gets that null as it is.
                    var response = t?.data?.validator?.couponAmount
                    view.showCouponValidity(response)
                }, {
                    // Failures of the call itself show a generic string resource rather than a
                    // server message.
                    view?.showErrorCode(R.string.something_went_wrong)
                })
        )
    }

    /**
     * True when date's day at hour:min is before startDate or on the same millisecond; e.g. day 10
     * at 09:30 against a start of day 10 at 10:00 gives true, and 10:30 gives false.
     */
    override fun isTimeBeforeStart(
        date: Calendar,
        startDate: Calendar,
        hour: Int,
        min: Int
    ): Boolean {
        // Year, month, day, hour and minute come from the arguments; every other field comes from
        // this fresh instance.
        val cal = Calendar.getInstance()
        cal[Calendar.YEAR] = date[Calendar.YEAR]
        cal[Calendar.MONTH] = date[Calendar.MONTH]
        cal[Calendar.DATE] = date[Calendar.DATE]
        cal[Calendar.HOUR_OF_DAY] = hour
        cal[Calendar.MINUTE] = min

        return (cal.time.before(startDate.time) || cal.timeInMillis == startDate.timeInMillis)
    }

    /**
     * E.g. today at 08:00 when it is now 09:15 gives true; tomorrow at 08:00 gives false.
     */
    override fun isTimeInPast(date: Calendar, hour: Int, min: Int): Boolean {
        val cal = Calendar.getInstance()
        cal[Calendar.YEAR] = date[Calendar.YEAR]
        cal[Calendar.MONTH] = date[Calendar.MONTH]
        cal[Calendar.DATE] = date[Calendar.DATE]
        cal[Calendar.HOUR_OF_DAY] = hour
        cal[Calendar.MINUTE] = min

        val now = Calendar.getInstance()
        return cal.time.before(now.time)
    }

    /**
     * Pairs couponQuery with its token and code variables to form the body that fetchCouponBase
     * receives.
     */
    fun buildCouponRequest(code: String): JsonObject {
        var requestObject = JsonObject()

        val variablesObject = JsonObject()
        variablesObject.addProperty("token", dataManager.getBaseUrl())
        variablesObject.addProperty("code", code)

        requestObject.addProperty("query", couponQuery)
        requestObject.add("variables", variablesObject)
        return requestObject
    }

    fun buildAmountRequest(amount: Int): JsonObject {
        var requestObject = JsonObject()

        val variablesObject = JsonObject()
        // E.g. 15 gives variables {"amount":15}.
        variablesObject.addProperty("amount", amount)

        requestObject.addProperty("query", couponAmountQuery)
        requestObject.add("variables", variablesObject)
        return requestObject
    }

    override fun applyCoupon(couponCode: String) {
        compositeDisposable.add(
            dataManager.fetchCouponBase(buildCouponRequest(couponCode))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ t: CouponBaseModel? ->

                    if (t?.errors != null && t.errors[0].message != null) {
                        // A first error whose message is null skips this branch, so the model
                        // still goes to showCouponApplied.
                        view?.showToastMessage(t.errors[0].message)
                        return@subscribe
                    }
                    view.showCouponApplied(t)
                }, {
                    view?.showErrorCode(R.string.something_went_wrong)

                })
        )
    }
}
