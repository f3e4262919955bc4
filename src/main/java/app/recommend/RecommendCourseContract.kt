/*
 * Defines the presenter contract for the course recommendation bottom sheet: one call that sends a
 * course recommendation to chosen users.
 */
package app.recommend

import app.ui.base.BottomSheetPresenter
import co.valmera.app.data.model.videostore.recommendCourse.RecommendUser

interface RecommendCourseContract<V: RecommendCourseView>: BottomSheetPresenter<V> {

    /** api call */
    fun sendRecommendation(
        courseId: Int,
        title: String,
        text: String,
        sendSms: Boolean,
        list: ArrayList<RecommendUser>?
    )

}
