package leaderboard

import app.ui.base.BottomSheetView

/** The view that [LeaderboardMvpPresenter] drives. */
interface LeaderboardView : BottomSheetView
