package co.valmera.app.ui.common.videostore.recommendCourse.selectReceipt

import android.os.Bundle
import app.recommend.di.RecommendReceiptContract
import app.recommend.di.RecommendReceiptView
import co.april2019.ls.R
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

/** Where the users a course is recommended to are chosen; its presenter drives nothing beyond the base view. */
class RecommendReceiptActivity : BaseActivity(), RecommendReceiptView {
    @Inject
    lateinit var B: RecommendReceiptContract<RecommendReceiptView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recommend_receipt)
        mActivityComponent.inject(this)
        B.attachView(this)
    }

    override fun onDestroy() {
        B.detachView()
        super.onDestroy()
    }
}
