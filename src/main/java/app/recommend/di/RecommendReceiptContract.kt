package app.recommend.di

import app.ui.base.BottomSheetPresenter

/**
 * The presenter contract that RecommendReceiptActivity injects.
 */
interface RecommendReceiptContract<V : RecommendReceiptView> : BottomSheetPresenter<V>
