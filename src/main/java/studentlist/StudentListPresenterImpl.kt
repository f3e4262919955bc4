/*
 * Loads students for a bottom sheet. fetchOnlineCourses sends the query and course id on the io
 * scheduler, then on the ui scheduler hides progress and passes the count and the students to the
 * view. Failures go to the base presenter's handleError, tagged with API_GET_ONLINE_COURSES. The
 * subscription joins the shared CompositeDisposable.
 */
package studentlist

import app.network.api.ApiDelegate
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.AppConstants
import io.reactivex.disposables.CompositeDisposable
import scheduler.SchedulerProvider
import javax.inject.Inject

class StudentListPresenterImpl<V : StudentListView> @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), StudentListPresenter<V> {

    private var loading = false

    override fun fetchOnlineCourses(query: String?, courseId: Int?) {
        if (!isViewAttached()) return

        baseView.showProgress()

        compositeDisposable.add(dataManager.getBatchTestStudents(
            dataManager.getAccessToken(), query, courseId, AppConstants.YesNo.YES.value
        )
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                loading = false

                // The view can detach while the request is running, so this return skips every
                // view call.
                if (!isViewAttached()) return@subscribe

                baseView.hideProgress()
                // Count and students are shown separately, so a null studentsList shows neither of
                // them, but progress is still hidden.
                it.studentsList?.let { studentsList -> baseView.showStudentCount(studentsList.studentsCount) }
                it.studentsList?.students?.let { students -> baseView.showStudents(students) }
                },
                {
                    loading = false

                    if (!isViewAttached()) return@subscribe

                    baseView.hideProgress()
                    // An error that is not a RetrofitException reaches handleError as null.
                    handleError(it as? RetrofitException, null, API_GET_ONLINE_COURSES)
                })
       )


    }

    companion object {
        const val API_GET_ONLINE_COURSES = "API_GET_ONLINE_COURSES"
    }
}
