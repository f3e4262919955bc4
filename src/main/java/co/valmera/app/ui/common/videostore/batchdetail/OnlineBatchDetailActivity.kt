package co.valmera.app.ui.common.videostore.batchdetail

import app.callatra.CheckoutView
import app.callatra.OrderViewV2
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

class OnlineBatchDetailActivity : BaseActivity() {
    @Inject
    lateinit var presenter: OrderViewV2<CheckoutView>
}
