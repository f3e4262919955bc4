package leaderboard

import app.ui.base.BottomSheetPresenter

/** The presenter contract that `ActivityModule` binds [leaderboard.LeaderboardPresenter] to. */
interface LeaderboardMvpPresenter<V> : BottomSheetPresenter<V> {
    /** Asks a page of the test's leaderboard, from [offset], of the [batchIds] batches (all when empty). */
    fun getLeaderboard(testId: Int, batchTestId: Int, batchIds: HashSet<Int>, offset: Int)
}
