package co.valmera.app.ui.common.videostore.batchdetail

import app.callatra.CallaTraView
import app.callatra.OrderView
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

class ContentActivity : BaseActivity() {
    @Inject
    lateinit var presenter: OrderView<CallaTraView>
}
