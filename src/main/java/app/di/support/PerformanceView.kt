/*
 * Declares the callbacks PerformancePresenter uses to push results to its screen: courses, batch
 * progress, batch filter entries, performance data, and an empty state for no performance data.
 */
package app.di.support

import app.ui.base.BottomSheetView
import co.valmera.app.data.model.studentprofile.batch.BatchProgressModel
import co.valmera.app.data.model.studentprofile.course.CourseModel
import co.valmera.app.data.model.studentprofile.performance.PerformanceResponseModel
import co.valmera.app.ui.common.bottomSheet.MyBottomSheetDTO

interface PerformanceView : BottomSheetView {
    fun showBatchFilter(batchList: List<MyBottomSheetDTO>)
    fun showCourses(courses: java.util.ArrayList<CourseModel>)
    fun showBatches(batches: java.util.ArrayList<BatchProgressModel>)
    fun showPerformance(responseDataModel: PerformanceResponseModel)
    fun showEmptyState2()
}
