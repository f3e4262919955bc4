/*
 * Loads a user's performance screen data (courses, batch progress, performance tabs and filtered
 * performance) from ApiDelegate and pushes each result to a PerformanceView. Every fetch runs its
 * request on the io scheduler, delivers on the ui scheduler, re-checks that the view is attached,
 * hides progress and hands the payload to one view method. On failure, the call's arguments are
 * packed into a Bundle under the EXTRA_ keys and passed to handleError with a request tag. onRetry
 * later matches that tag, unpacks the same keys and calls the same fetch again. Each subscription
 * is added to the CompositeDisposable given to BasePresenter.
 */
package app.di.support

import android.os.Bundle

import co.valmera.app.data.model.studentprofile.batch.BatchProgressModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.ui.common.bottomSheet.MyBottomSheetDTO
import co.valmera.app.utils.DateUtils2

import app.network.api.ApiDelegate

import scheduler.SchedulerProvider

import java.util.HashSet

import javax.inject.Inject
import io.reactivex.disposables.CompositeDisposable

/**
 * The injected ApiDelegate, SchedulerProvider and CompositeDisposable go straight to BasePresenter
 * and are used below as dataManager, schedulerProvider and compositeDisposable.
 */
class PerformancePresenter<V : PerformanceView> @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
):BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable),VideoStoreFragment<V>{
    companion object{
        /**
         * Request tags: each is passed to handleError with a failed call and matched in onRetry to
         * pick the fetch to repeat, so a tag must stay the same in both places.
         */
        private const val API_FETCH_PERFORMANCE_COURSE_DATA = "API_FETCH_PERFORMANCE_COURSE_DATA"
        private const val API_FETCH_PERFORMANCE_TABS = "API_FETCH_PERFORMANCE_TABS"
        private const val API_FETCH_PERFORMANCE_BATCHES_DATA = "API_FETCH_PERFORMANCE_BATCHES_DATA"
        private const val FETCH_PERFORMANCE_FILTER_BATCH_DETAIL =
            "FETCH_PERFORMANCE_FILTER_BATCH_DETAIL"
        /**
         * Bundle keys for a failed call's arguments; each error handler and onRetry must use the
         * same key for the same value.
         */
        private const val EXTRA_USER_ID = "EXTRA_USER_ID"
        private const val EXTRA_TAB_CATEGORY_ID = "EXTRA_TAB_CATEGORY_ID"
        private const val EXTRA_BATCHES_ID = "EXTRA_BATCHES_ID"
        private const val EXTRA_COURSES_ID = "EXTRA_COURSES_ID"
        private const val EXTRA_STARTTIME_ID = "EXTRA_STARTTIME_ID"
        private const val EXTRA_ENDTIME_ID = "EXTRA_ENDTIME_ID"
        private const val EXTRA_TESTTYPE_ID = "EXTRA_TESTTYPE_ID"
        private const val EXTRA_SUB_TAB_CATEGORY_ID = "EXTRA_SUB_TAB_CATEGORY_ID"
    }
    /**
     * Returns without a request when the view is detached or either id is null.
     */
    override fun fetchCourseData(userId: Int?, tabCategoryId: Int?) {
        if (!isViewAttached)
            return
        view.showProgress()
        if (userId == null || tabCategoryId == null)
            return
        compositeDisposable.add(
            dataManager.getCoursesTab(dataManager.getBaseUrl(), userId, tabCategoryId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    // The view may have detached while the request was in flight, so this is
                    // checked again before any view call.
                    if (!isViewAttached)
                        return@subscribe
                    view.hideProgress()
                    // Courses reach the view only when data, responseData and courses are all
                    // non-null; otherwise progress is just hidden.
                    it.data?.responseData?.courses?.let {
                        view.showCourses(it)
                    }
                }, {
                    if (!isViewAttached)
                        return@subscribe
                    view.hideProgress()
                    // The ids are non-null here because of the earlier guard, so they can be
                    // stored for a retry; non-Retrofit errors reach handleError as null.
                    val bundle = Bundle()
                    bundle.putInt(EXTRA_USER_ID, userId)
                    bundle.putInt(EXTRA_TAB_CATEGORY_ID, tabCategoryId)
                    handleError(
                        if (it is RetrofitException) it
                        else null, bundle,
                        API_FETCH_PERFORMANCE_COURSE_DATA
                    )
                })
        )
    }

    /**
     * Same flow as fetchCourseData for the progress tab, except that the null check runs before
     * progress is shown and the whole responseData goes to showBatches.
     */
    override fun fetchBatchData(userId: Int?, tabCategoryId: Int?) {
        if (!isViewAttached)
            return
        if (userId == null || tabCategoryId == null)
            return
        view.showProgress()
        compositeDisposable.add(
            dataManager.getProgressTab(dataManager.getBaseUrl(), userId, tabCategoryId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    if (!isViewAttached)
                        return@subscribe
                    view.hideProgress()
                    view.showBatches(it.data.responseData)
                }, {
                    if (!isViewAttached)
                        return@subscribe
                    view.hideProgress()
                    val bundle = Bundle()
                    bundle.putInt(EXTRA_USER_ID, userId)
                    bundle.putInt(EXTRA_TAB_CATEGORY_ID, tabCategoryId)
                    handleError(
                        if (it is RetrofitException) it
                        else null,
                        bundle, API_FETCH_PERFORMANCE_BATCHES_DATA
                    )
                })
        )
    }

    /**
     * Builds bottom-sheet entries locally, with no request: each holds the batch name and batchId
     * with the middle field null; an empty list gives an empty filter.
     */
    override fun prepareBatchFilterList(model: List<BatchProgressModel>) {
        val listFilters = model.map {
            MyBottomSheetDTO(
                it.name,
                null,
                it.batchId
            )
        }
      view.showBatchFilter(listFilters)
    }

    override fun fetchPerformanceTabs(
        userId: Int?,
        tabCategoryId: Int?,
        subTabCategoryId: Int?
    ) {
        if (!isViewAttached)
            return
        if (userId == null || tabCategoryId == null || subTabCategoryId == null)
            return
        compositeDisposable.add(
            dataManager.getProfilePerformance(
                dataManager.getBaseUrl(),
                userId,
                tabCategoryId,
                subTabCategoryId
            ).subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    if (!isViewAttached)
                        return@subscribe
                    view.hideProgress()
                    // A non-empty performanceData list sends the whole response to
                    // showPerformance; an empty one switches the view to showEmptyState2.
                    if (it.data.performanceData.size > 0)
                        view.showPerformance(it)
                    else
                        view.showEmptyState2()
                }, {
                    if (!isViewAttached)
                        return@subscribe
                    view.hideProgress()
                    // Only a RetrofitException whose errorCode is not 406 goes to handleError with
                    // retry data; a 406 or any other error only hides progress.
                    if(it is RetrofitException && it.errorCode != 406)
                    {
                        val bundle = Bundle().apply {
                            putInt(EXTRA_USER_ID, userId)
                            putInt(EXTRA_TAB_CATEGORY_ID, tabCategoryId)
                            putInt(EXTRA_SUB_TAB_CATEGORY_ID, subTabCategoryId)
                        }
                        handleError(it as? RetrofitException, bundle, API_FETCH_PERFORMANCE_TABS)
                    }
                })
        )
    }

  /**
   * Like fetchPerformanceTabs but with optional filters: each id set becomes one argument through
   * DateUtils2.join and the times pass through unchanged. The response is shown without an
   * emptiness check.
   */
  override fun fetchFilteredPerformance(
      userId: Int?,
      tabCategoryId: Int?,
      subTabCategoryId: Int?,
      batches: HashSet<Int>?,
      courses: HashSet<Int>?,
      startTime: String?,
      endTime: String?,
      testTypes: HashSet<Int>?
  ) {
      if (!isViewAttached)
          return
      if (userId == null || tabCategoryId == null || subTabCategoryId == null)
          return
      compositeDisposable.add(
          dataManager.getProfileDataFull(
              dataManager.getBaseUrl(),
              userId,
              tabCategoryId,
              subTabCategoryId,
              DateUtils2.join(batches), DateUtils2.join(courses),
              startTime,
              endTime,
              DateUtils2.join(testTypes)
          ).subscribeOn(schedulerProvider.io())
              .observeOn(schedulerProvider.ui())
              .subscribe({
                  if (!isViewAttached)
                      return@subscribe
                  view.hideProgress()
                  view.showPerformance(it)
              }, {
                  if (!isViewAttached)
                      return@subscribe
                  view.hideProgress()
                  if(it is RetrofitException && it.errorCode != 406)
                {
                      // The sets are stored as Serializable and the times as strings, so onRetry
                      // can rebuild the same filtered request.
                      val bundle = Bundle().apply {
                          putInt(EXTRA_USER_ID, userId)
                          putInt(EXTRA_TAB_CATEGORY_ID, tabCategoryId)
                          putInt(EXTRA_SUB_TAB_CATEGORY_ID, subTabCategoryId)
                          putSerializable(EXTRA_BATCHES_ID, batches)
                          putSerializable(EXTRA_COURSES_ID, courses)
                          putString(EXTRA_STARTTIME_ID,startTime)
                          putString(EXTRA_ENDTIME_ID,endTime)
                          putSerializable(EXTRA_TESTTYPE_ID, testTypes)
                      }
                      handleError(it as? RetrofitException, bundle, FETCH_PERFORMANCE_FILTER_BATCH_DETAIL)
                  }
              })
      )

  }

  /**
   * The base class handles the retry first; then the fetch whose tag matches runs again, and a
   * null or unknown tag does nothing more.
   */
  override fun onRetry(bundle: Bundle?, tag: String?) {
      super.onRetry(bundle, tag)
      tag?.let {retryTag->
          when(retryTag)
          {
              FETCH_PERFORMANCE_FILTER_BATCH_DETAIL->{
                  // A null bundle makes every id null, so the fetch returns early; a missing key
                  // instead reads as 0 from getInt and the request is sent with 0.
                  val userId =bundle?.getInt(EXTRA_USER_ID)
                  val tabCategoryId =bundle?.getInt(EXTRA_TAB_CATEGORY_ID)
                  val subTabCategoryId =bundle?.getInt(EXTRA_SUB_TAB_CATEGORY_ID)
                  // These unchecked casts hold because the keys were filled from HashSet<Int>
                  // values in fetchFilteredPerformance.
                  val batches =bundle?.getSerializable(EXTRA_BATCHES_ID) as HashSet<Int>?
                  val courses =bundle?.getSerializable(EXTRA_COURSES_ID) as HashSet<Int>?
                  val startTime =bundle?.getString(EXTRA_STARTTIME_ID)
                  val endTime =bundle?.getString(EXTRA_ENDTIME_ID)
                  val testTypes =bundle?.getSerializable(EXTRA_TESTTYPE_ID) as HashSet<Int>?
                  fetchFilteredPerformance(userId,tabCategoryId,subTabCategoryId,batches,courses,startTime,endTime,testTypes)
              }
              API_FETCH_PERFORMANCE_TABS->{
                  val userId = bundle?.getInt(EXTRA_USER_ID)
                  val tabCategoryId = bundle?.getInt(EXTRA_TAB_CATEGORY_ID)
                  val subTabCategoryId = bundle?.getInt(EXTRA_SUB_TAB_CATEGORY_ID)
                  fetchPerformanceTabs(userId,tabCategoryId,subTabCategoryId)
              }
              API_FETCH_PERFORMANCE_COURSE_DATA->{
                  val userId =bundle?.getInt(EXTRA_USER_ID)
                  val tabCategoryId =bundle?.getInt(EXTRA_TAB_CATEGORY_ID)
                  fetchCourseData(userId,tabCategoryId)
              }
              API_FETCH_PERFORMANCE_BATCHES_DATA->{
                  val userId =bundle?.getInt(EXTRA_USER_ID)
                  val tabCategoryId =bundle?.getInt(EXTRA_TAB_CATEGORY_ID)
                  fetchBatchData(userId,tabCategoryId)
              }
          }
      }
  }
}
