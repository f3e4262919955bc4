/*
 * Callbacks for plan item actions: select, delete, and the add-plan row.
 */
package courseplan

import co.valmera.app.data.model.videostore.course.MultipleValidityModel

interface CoursePlanListener {

    fun onPlanSelected(plan: MultipleValidityModel)

    fun onPlanDeleted(plan: MultipleValidityModel)

    fun onAddPlanClicked()

}
