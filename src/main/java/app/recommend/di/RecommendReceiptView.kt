package app.recommend.di

import app.ui.base.BottomSheetView
import co.valmera.app.data.model.videostore.recommendCourse.RecommendUser

/**
 * The receipt selection screen of a course recommendation that RecommendReceiptContract drives.
 */
interface RecommendReceiptView : BottomSheetView {
    /**
     * Receives an empty list when the response carries no users.
     */
    fun showUsers(users: ArrayList<RecommendUser>)
}
