/*
 * Presenter contract for a course's validity plans: the view reads the full and visible plan
 * lists, adds, updates and removes plans, sets a current plan and handling factor, saves a plan or
 * active installment, and loads GST options and a course or test-series overview.
 */
package courseplan

import app.ui.base.BottomSheetPresenter
import co.valmera.app.data.model.videostore.course.MultipleValidityModel
import com.google.gson.JsonObject

interface CoursePlanContract<V : CoursePlanView> : BottomSheetPresenter<V> {
    fun getPlans(): ArrayList<MultipleValidityModel>
    fun getVisiblePlans(): ArrayList<MultipleValidityModel>
    fun setPlans(plans: ArrayList<MultipleValidityModel>)
    fun setHandlingFactor2(handlingFactor: Float)
    fun addPlan(plan: MultipleValidityModel)
    fun updateCurrentPlan(plan: MultipleValidityModel)
    fun refreshDeleteState()
    fun removePlan(plan: MultipleValidityModel)
    /**
     * The course and active installment ids may be null.
     */
    fun updatePlan(jsonObject: JsonObject, courseId: Int?, activeInstallmentId: Int?)
    fun updateActiveInstallment(courseId: Int?, activeInstallmentId: Int?)
    fun loadGstOptions()
    fun loadOverview(courseId: Int, isTestSeries: Boolean)
}
