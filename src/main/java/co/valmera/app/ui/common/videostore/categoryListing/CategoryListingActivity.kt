/*
 * Shows the categories for one tab category through a presenter attached in onCreate and detached
 * in onDestroy. loadCategories reads the tab category id from the intent each time, so the first
 * load and every retry ask for the same id. Each result replaces the adapter's data as a whole,
 * and an error reported through either onError or showErrorCode brings up the retry button.
 */
package co.valmera.app.ui.common.videostore.categoryListing

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.videostore.CategoryAdapter
import app.di.videostore.CategoryContract
import app.di.videostore.CategoryPresenter
import app.di.videostore.CategoryView
import co.april2019.ls.R
import co.valmera.app.data.model.videostore.categories.GetCategoryResponseModel
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

/** The course store's categories under one tab category (PARAM_TAG_CAT_ID). */
class CategoryListingActivity : BaseActivity(), CategoryView, CategoryAdapter.CategoryItemListener {
    @Inject
    lateinit var presenter: CategoryContract<CategoryView>

    /**
     * Created empty with the activity as its item listener; data arrives later through
     * replaceData.
     */
    private val adapter = CategoryAdapter(ArrayList(), ArrayList(), this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_category_listing)
        mActivityComponent.inject(this)
        presenter.attachView(this)
        findViewById<RecyclerView>(R.id.rv_categories).apply {
            layoutManager = LinearLayoutManager(this@CategoryListingActivity)
            adapter = this@CategoryListingActivity.adapter
        }
        findViewById<TextView>(R.id.tv_retry).setOnClickListener { loadCategories() }
        loadCategories()
    }

    private fun loadCategories() {
        // Sends -1 when the intent has no tab category id.
        presenter.loadCategories(intent.getIntExtra(CategoryPresenter.PARAM_TAG_CAT_ID, -1))
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun showCategories(categoryList: GetCategoryResponseModel.CategoryList) {
        // A successful load hides the retry button left by an earlier failure.
        findViewById<TextView>(R.id.tv_retry).visibility = View.GONE
        findViewById<TextView>(R.id.tv_empty).visibility = if (categoryList.categories.isEmpty()) View.VISIBLE else View.GONE
        // Replaces the list rather than appending, so a retry cannot duplicate rows.
        adapter.replaceData(categoryList.categories)
    }

    override fun onError(message: String) {
        super.onError(message)
        findViewById<TextView>(R.id.tv_retry).visibility = View.VISIBLE
    }

    override fun showErrorCode(code: Int) {
        super.showErrorCode(code)
        findViewById<TextView>(R.id.tv_retry).visibility = View.VISIBLE
    }

    /**
     * Tapping a category does nothing on this screen.
     */
    override fun onCategoryClicked(category: GetCategoryResponseModel.Category) {
    }

    /**
     * Filter counts are not used here.
     */
    override fun onCategoriesFiltered(size: Int) {
    }
}
