package recommendations

import app.ui.base.BottomSheetPresenter

/** The presenter contract that `ActivityModule` binds [recommendations.RecommendationsPresenter] to. */
interface RecommendationsMvpPresenter<V> : BottomSheetPresenter<V>
