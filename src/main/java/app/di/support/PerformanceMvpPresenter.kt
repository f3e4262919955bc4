package app.di.support

import android.os.Bundle
import app.ui.base.BottomSheetPresenter
import co.valmera.app.data.model.studentprofile.batch.BatchProgressModel
import java.util.HashSet

/**
 * The performance sub-tab presenter contract (injected into [PerformanceSubTabFragment]): the performance
 * tabs, course and batch data, and the performance filtered by batches, courses, time and test types.
 */
interface PerformanceMvpPresenter<V> : BottomSheetPresenter<V> {

    fun fetchCourseData(userId: Int?, tabCategoryId: Int?)

    fun fetchBatchData(userId: Int?, tabCategoryId: Int?)

    fun prepareBatchFilterList(model: List<BatchProgressModel>)

    fun fetchPerformanceTabs(userId: Int?, tabCategoryId: Int?, subTabCategoryId: Int?)

    /**
     * The filter sets and times may each be null; they are passed on as given.
     */
    fun fetchFilteredPerformance(
        userId: Int?,
        tabCategoryId: Int?,
        subTabCategoryId: Int?,
        batches: HashSet<Int>?,
        courses: HashSet<Int>?,
        startTime: String?,
        endTime: String?,
        testTypes: HashSet<Int>?
    )

    /**
     * Empty by default, so a presenter with nothing to retry need not implement it.
     */
    fun onRetry(bundle: Bundle?, tag: String?) {}
}
