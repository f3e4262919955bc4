package co.valmera.app.ui.common.videostore.categoryListing

import app.di.videostore.CategoryContract
import app.di.videostore.CategoryView
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

class CategoryListingActivity : BaseActivity() {
    @Inject
    lateinit var presenter: CategoryContract<CategoryView>
}
