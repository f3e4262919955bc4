package co.valmera.app.ui.common.videostore.teststats

import app.injection.videostore.TestStatsPresenterContract
import app.injection.videostore.TestStatsView
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

class StoreTestStatsActivity : BaseActivity() {
    @Inject
    lateinit var presenter: TestStatsPresenterContract<TestStatsView>
}
