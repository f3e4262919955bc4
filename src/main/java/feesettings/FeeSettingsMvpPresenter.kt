package feesettings

import app.ui.base.BottomSheetPresenter
import app.ui.base.BottomSheetView

/** The fee settings screen's presenter contract. */
interface FeeSettingsMvpPresenter<V : BottomSheetView> : BottomSheetPresenter<V>
