/*
 * Hosts a category bottom sheet and sets no layout of its own. Progress and the categories the
 * presenter returns are forwarded to the sheet, and the sheet's callbacks go back to the
 * presenter. Next on sub-categories fetches with the chosen set, back fetches the top level again,
 * and both apply and submit send the chosen set. A successful submit shows the message, returns
 * RESULT_OK and closes the screen; dismissing the sheet closes it too.
 */
package co.valmera.app.ui.common.chatV2.options

import android.os.Bundle
import app.category.di.CategoryBottomSheet
import app.category.di.CategoryContract
import app.category.di.CategoryView
import co.valmera.app.data.model.chatV2.Category
import co.valmera.app.data.model.chatV2.CategoryResponseModel
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

/**
 * Asks the user for the organisation's categories (then sub-categories) in a bottom sheet and saves them.
 */
class CategoryActivity : BaseActivity(), CategoryView, CategoryBottomSheet.BottomSheetListener {

    @Inject
    lateinit var presenter: CategoryContract<CategoryView>

    private val sheet = CategoryBottomSheet(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivityComponent.inject(this)
        presenter.attachView(this)
        sheet.show(supportFragmentManager, "CategoryBottomSheet")
        presenter.fetchCategories()
    }

    /**
     * Progress shows inside the sheet instead of through BaseActivity's showProgress; hideProgress
     * does the same.
     */
    override fun showProgress() {
        sheet.showProgress()
    }

    override fun hideProgress() {
        sheet.hideProgress()
    }

    override fun showCategories(categories: CategoryResponseModel.CategoryResponse?) {
        sheet.showCategories(categories)
    }

    override fun showSubmitSuccess(message: String, deeplink: DeeplinkModel?) {
        showToastMessage(message)
        setResult(RESULT_OK)
        finish()
    }

    override fun onDismissed() {
        finish()
    }

    override fun onApplyFilter(categories: HashSet<Category>) {
        presenter.submitCategories(categories)
    }

    override fun onSubmitSelection(categories: HashSet<Category>) {
        presenter.submitCategories(categories)
    }

    override fun onBackClicked() {
        presenter.fetchCategories()
    }

    override fun onSubCategoryNext(categories: HashSet<Category>) {
        presenter.fetchCategories(categories)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }
}
