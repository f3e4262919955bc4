package app.leaderboard

import android.view.View
import app.ui.base.BasePermissionFragment

class LeaderboardFragment : BasePermissionFragment() {
    override fun initViews(view: View) {
    }
}
