package co.valmera.app.ui.tutor.testdetails

import android.os.Bundle
import app.leaderboard.LeaderboardFragment
import co.valmera.app.ui.base.BaseActivity

/** A tutor's view of a batch's test (param_test, param_batch_details, param_coowner_settings, param_is_ongoing): its leaderboard. */
class TestPerformanceActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .add(android.R.id.content, LeaderboardFragment().apply { arguments = intent.extras }).commit()
    }
}
