package co.valmera.app.ui.common.videostore.recommendCourse.selectReceipt

import app.recommend.di.RecommendReceiptContract
import app.recommend.di.RecommendReceiptView
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

class RecommendReceiptActivity : BaseActivity() {
    @Inject
    lateinit var B: RecommendReceiptContract<RecommendReceiptView>
}
