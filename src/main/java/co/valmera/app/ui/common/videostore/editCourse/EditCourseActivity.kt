/*
 * Loads a course's overview and GST options through a presenter and fills the screen from its
 * callbacks; categories come through showCategories, which replaces, and appendCategories, which
 * adds. The categories list is shared by reference with SelectSingleItemAdapterNew, so changing it
 * and notifying the adapter is how the list updates. Tapping a category opens
 * MultiItemSelectActivity for its sub-categories, and only the count of ids picked comes back onto
 * this screen.
 */
package co.valmera.app.ui.common.videostore.editCourse

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.multiselect.MultiItemSelectPresenter.Companion.PARAM_CATEGORY_ID
import app.di.multiselect.MultiItemSelectPresenter.Companion.PARAM_SELECTED_IDS
import co.april2019.ls.R
import co.valmera.app.data.model.base.TaxGstModel
import co.valmera.app.data.model.videostore.categories.CategoryResponseModel
import co.valmera.app.data.model.videostore.overview.GetOverviewModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.base.Selectable
import co.valmera.app.ui.common.videostore.editCourse.subcategorySelection.MultiItemSelectActivity
import co.valmera.app.utils.CurrencyFormatter
import courseplan.CoursePlanContract
import courseplan.CoursePlanView
import javax.inject.Inject
import kotlin.math.roundToInt

/**
 * Edits a course (PARAM_COURSE_ID): its overview (name, price), the GST options, then the store's categories to
 * file it under; a category opens its sub-categories to pick (MultiItemSelectActivity).
 */
class EditCourseActivity : BaseActivity(), CoursePlanView {
    @Inject
    lateinit var presenter: CoursePlanContract<CoursePlanView>

    /**
     * The same list object the adapter reads, so it is changed in place and never replaced.
     */
    private val categories = ArrayList<Selectable>()

    /**
     * A result with no data, such as after leaving the picker with back, leaves the label
     * unchanged.
     */
    private val subCategories = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.data?.getStringArrayListExtra(PARAM_SELECTED_IDS)?.let {
            findViewById<TextView>(R.id.tv_sub_categories).text = getString(R.string.co_sub_categories_picked, it.size)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_course)
        mActivityComponent.inject(this)
        presenter.attachView(this)
        findViewById<RecyclerView>(R.id.rv_categories).apply {
            layoutManager = LinearLayoutManager(this@EditCourseActivity)
            // No check marks are shown; a tap sends the category's itemId to the picker as
            // PARAM_CATEGORY_ID.
            adapter = SelectSingleItemAdapterNew(this@EditCourseActivity, categories, false) { id ->
                subCategories.launch(Intent(this@EditCourseActivity, MultiItemSelectActivity::class.java).putExtra(PARAM_CATEGORY_ID, id))
            }
        }
        findViewById<TextView>(R.id.tv_retry).setOnClickListener { loadOverview() }
        loadOverview()
        // GST options are asked for once; the retry button reloads only the overview.
        presenter.loadGstOptions()
    }

    private fun loadOverview() {
        // Sends -1 when the intent has no course id.
        presenter.loadOverview(intent.getIntExtra("PARAM_COURSE_ID", -1), false)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun showOverview(overviewModel: GetOverviewModel.OverViewModel) {
        findViewById<TextView>(R.id.tv_retry).visibility = View.GONE
        findViewById<TextView>(R.id.tv_course_name).text = overviewModel.name
        findViewById<TextView>(R.id.tv_course_price).text =
            CurrencyFormatter.getInstance().formatPrice(overviewModel.price?.roundToInt().toString(), 0)
    }

    override fun showCategories(categories: ArrayList<CategoryResponseModel.CategoryResponse>?) {
        this.categories.clear()
        appendCategories(categories)
    }

    override fun appendCategories(categories: ArrayList<CategoryResponseModel.CategoryResponse>?) {
        this.categories.addAll(categories.orEmpty())
        // Redraws the whole list, since the adapter is not told which rows were added.
        findViewById<RecyclerView>(R.id.rv_categories).adapter?.notifyDataSetChanged()
        // The empty view follows the total after appending, not just this batch.
        findViewById<TextView>(R.id.tv_empty).visibility = if (this.categories.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun showGstOptions(gstOptions: ArrayList<TaxGstModel>) {
        // Each option's value is rounded and joined with ", ", so 18.0 and 12.5 give "18%, 13%".
        findViewById<TextView>(R.id.tv_gst_options).text =
            getString(R.string.co_gst_options, gstOptions.joinToString { "${it.value?.roundToInt()}%" })
    }

    override fun showErrorMessage(message: String?) {
        // Falls back to a generic message when none is given, then offers a retry.
        onError(message ?: getString(R.string.some_error_occurred))
        findViewById<TextView>(R.id.tv_retry).visibility = View.VISIBLE
    }

    override fun showMessage2(message: String?) {
        message?.let { showMessage(it) }
    }
}
