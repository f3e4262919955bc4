package leaderboard

import app.ui.base.BottomSheetPresenter

/** The presenter contract that `ActivityModule` binds [leaderboard.LeaderboardPresenter] to. */
interface LeaderboardMvpPresenter<V> : BottomSheetPresenter<V>
