/*
 * The presenter is injected and attached in onCreateView and detached in onDestroyView. initViews
 * builds the list around an empty adapter and requests the first page with reset true. Each
 * showCourses call appends its page, clearing first on a refresh, and shows the empty view from
 * the adapter's count. Errors clear the presenter's loading flag and show retry, which reloads
 * from the start.
 */
package app.courses.online

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BasePermissionFragment
import co.april2019.ls.R
import co.valmera.app.data.model.videostore.course.CourseBaseModel
import co.valmera.app.data.model.videostore.course.CourseListModel
import co.valmera.app.ui.common.videostore.coursedetail.CourseDetailActivity
import javax.inject.Inject

/**
 * The store's online courses, one CourseListAdapter row each; a row opens the course's detail screen.
 */
class OnlineCoursesFragment : BasePermissionFragment(), OnlineCoursesView, CourseClickListener {
    @Inject
    lateinit var presenter: OnlineCoursesContract<OnlineCoursesView>

    private var adapter: CourseListAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_online_courses, container, false)
        buildInjector()?.inject(this)
        presenter.attachView(this)
        return view
    }

    override fun initViews(view: View) {
        // The adapter is created here, so it stays null before initViews, and the adapter?. calls
        // do nothing until then.
        adapter = CourseListAdapter(requireContext(), ArrayList(), this)
        view.findViewById<RecyclerView>(R.id.rv_courses).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@OnlineCoursesFragment.adapter
        }
        view.findViewById<TextView>(R.id.tv_retry).setOnClickListener { presenter.getOnlineCourses(true, null) }
        presenter.getOnlineCourses(true, null)
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun showCourses(isRefresh: Boolean, courseList: CourseListModel.CourseList) {
        // The loading flag is cleared for every result, whether it is a refresh or a later page.
        presenter.setLoading(false)
        if (isRefresh) adapter?.clearCourses()
        adapter?.addCourses(courseList.courses)
        view?.findViewById<TextView>(R.id.tv_retry)?.visibility = View.GONE
        // The empty view shows only when no rows remain after this page. For example, a refresh
        // returning zero courses shows it, while an empty page after earlier rows keeps it hidden.
        view?.findViewById<TextView>(R.id.tv_empty)?.visibility =
            if (adapter?.itemCount == 0) View.VISIBLE else View.GONE
    }

    override fun onCourseClick(course: CourseBaseModel) {
        // Only the course id goes into the intent, under PARAM_COURSE_ID.
        startActivity(Intent(requireContext(), CourseDetailActivity::class.java).putExtra("PARAM_COURSE_ID", course.id))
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
        // Clearing loading here as well as in showCourses keeps the flag from staying set after a
        // failed request.
        presenter.setLoading(false)
        view?.findViewById<TextView>(R.id.tv_retry)?.visibility = View.VISIBLE
    }
}
