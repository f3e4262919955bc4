package app.recommend.di

import app.ui.base.BottomSheetView

/**
 * The receipt selection screen of a course recommendation that RecommendReceiptContract drives.
 */
interface RecommendReceiptView : BottomSheetView
