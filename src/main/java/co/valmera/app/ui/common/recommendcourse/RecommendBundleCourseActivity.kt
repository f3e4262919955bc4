package co.valmera.app.ui.common.recommendcourse

import app.purchase.CoursePurchaseContract
import app.purchase.CoursePurchaseView
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

class RecommendBundleCourseActivity : BaseActivity() {
    @Inject
    lateinit var presenter: CoursePurchaseContract<CoursePurchaseView>
}
