package co.valmera.app.ui.common.videostore.editCourse

import android.os.Bundle
import android.view.View
import android.widget.TextView
import co.april2019.ls.R
import co.valmera.app.data.model.base.TaxGstModel
import co.valmera.app.data.model.videostore.categories.CategoryResponseModel
import co.valmera.app.data.model.videostore.overview.GetOverviewModel
import co.valmera.app.ui.base.BaseActivity
import courseplan.CoursePlanContract
import courseplan.CoursePlanView
import javax.inject.Inject

/** Edits a course (PARAM_COURSE_ID): its overview, then the store's categories to file it under. */
class EditCourseActivity : BaseActivity(), CoursePlanView {
    @Inject
    lateinit var presenter: CoursePlanContract<CoursePlanView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_course)
        mActivityComponent.inject(this)
        presenter.attachView(this)
        findViewById<TextView>(R.id.tv_retry).setOnClickListener { loadOverview() }
        loadOverview()
    }

    private fun loadOverview() {
        presenter.loadOverview(intent.getIntExtra("PARAM_COURSE_ID", -1), false)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun showOverview(overviewModel: GetOverviewModel.OverViewModel) {
        findViewById<TextView>(R.id.tv_retry).visibility = View.GONE
    }

    override fun showCategories(categories: ArrayList<CategoryResponseModel.CategoryResponse>?) {
        findViewById<TextView>(R.id.tv_empty).visibility = if (categories.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    override fun appendCategories(categories: ArrayList<CategoryResponseModel.CategoryResponse>?) {
    }

    override fun showGstOptions(gstOptions: ArrayList<TaxGstModel>) {
    }

    override fun showErrorMessage(message: String?) {
        onError(message ?: getString(R.string.some_error_occurred))
        findViewById<TextView>(R.id.tv_retry).visibility = View.VISIBLE
    }

    override fun showMessage2(message: String?) {
        message?.let { showMessage(it) }
    }
}
