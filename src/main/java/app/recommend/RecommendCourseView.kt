/*
 * View callbacks the recommendation presenter uses to show errors and to close.
 */
package app.recommend

import app.ui.base.BottomSheetView

interface RecommendCourseView: BottomSheetView{

    fun showErrorMessage(message: String)

    fun finishWithResult()

}
