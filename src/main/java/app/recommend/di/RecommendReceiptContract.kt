package app.recommend.di

import app.ui.base.BottomSheetPresenter

/**
 * The presenter contract that RecommendReceiptActivity injects.
 */
interface RecommendReceiptContract<V : RecommendReceiptView> : BottomSheetPresenter<V> {
    /** Loads the users that course [courseId] can be recommended to (GET /v2/course/recommend/users). */
    fun loadUsers(courseId: Int)
}
