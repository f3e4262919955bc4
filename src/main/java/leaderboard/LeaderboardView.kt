/*
 * The leaderboard screen's view contract adds one call, which receives a loaded page and whether
 * more may follow.
 */
package leaderboard

import app.ui.base.BottomSheetView
import co.valmera.app.data.model.leaderboard.LeaderboardResponse

/** The view that [LeaderboardMvpPresenter] drives. */
interface LeaderboardView : BottomSheetView {
    fun showLeaderboard(response: LeaderboardResponse, hasMore: Boolean)
}
