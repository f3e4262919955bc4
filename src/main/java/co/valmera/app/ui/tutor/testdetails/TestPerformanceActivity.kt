package co.valmera.app.ui.tutor.testdetails

import android.os.Bundle
import app.leaderboard.LeaderboardFragment
import co.april2019.ls.R
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.tutor.testdetails.editmarks.EditTestMarksFragment

/** A tutor's view of a batch's test (param_test, param_batch_details, param_coowner_settings, param_is_ongoing): its marks editor and its leaderboard. */
class TestPerformanceActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test_performance)
        // Fragments are added only on first creation, since after recreation the fragment manager
        // restores them and adding again would duplicate them. The leaderboard gets the intent
        // extras as its arguments, while the marks editor reads the intent itself.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .add(R.id.fl_edit_marks, EditTestMarksFragment())
            .add(R.id.fl_leaderboard, LeaderboardFragment().apply { arguments = intent.extras }).commit()
    }
}
