package recommendations

import app.ui.base.BottomSheetView

/** The view that [RecommendationsMvpPresenter] drives. */
interface RecommendationsView : BottomSheetView
