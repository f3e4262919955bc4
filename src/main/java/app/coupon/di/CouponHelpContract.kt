/*
 * Marker presenter contract that adds no calls to BottomSheetPresenter.
 */
package app.coupon.di

import app.ui.base.BottomSheetPresenter

interface CouponHelpContract<V> : BottomSheetPresenter<V>
