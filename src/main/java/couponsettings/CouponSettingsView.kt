package couponsettings

import app.ui.base.BottomSheetView

/** The view that [CouponSettingsMvpPresenter] drives. */
interface CouponSettingsView : BottomSheetView
