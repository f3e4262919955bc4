package app.courses.online

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.base.BasePermissionFragment
import co.april2019.ls.R
import co.valmera.app.data.model.videostore.course.CourseBaseModel
import co.valmera.app.data.model.videostore.course.CourseListModel
import javax.inject.Inject

/**
 * The store's online courses. The rows (CourseListAdapter) wait for CourseBaseModel's fields: until then the
 * screen keeps the courses loaded and shows the empty or retry view.
 */
class OnlineCoursesFragment : BasePermissionFragment(), OnlineCoursesView {
    @Inject
    lateinit var presenter: OnlineCoursesContract<OnlineCoursesView>

    private val courses = ArrayList<CourseBaseModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_online_courses, container, false)
        buildInjector()?.inject(this)
        presenter.attachView(this)
        return view
    }

    override fun initViews(view: View) {
        view.findViewById<TextView>(R.id.tv_retry).setOnClickListener { presenter.getOnlineCourses(true, null) }
        presenter.getOnlineCourses(true, null)
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun showCourses(isRefresh: Boolean, courseList: CourseListModel.CourseList) {
        presenter.setLoading(false)
        if (isRefresh) courses.clear()
        courses.addAll(courseList.courses.orEmpty())
        view?.findViewById<TextView>(R.id.tv_retry)?.visibility = View.GONE
        view?.findViewById<TextView>(R.id.tv_empty)?.visibility = if (courses.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun showError(message: String) {
        onError(message)
    }

    override fun onError(message: String) {
        super.onError(message)
        showRetry()
    }

    override fun showErrorCode(code: Int) {
        super.showErrorCode(code)
        showRetry()
    }

    private fun showRetry() {
        presenter.setLoading(false)
        view?.findViewById<TextView>(R.id.tv_retry)?.visibility = View.VISIBLE
    }
}
