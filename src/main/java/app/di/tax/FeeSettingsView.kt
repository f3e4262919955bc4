/*
 * Bottom-sheet view contract that is handed fee settings to display.
 */
package app.di.tax

import co.valmera.app.data.model.payments.settings.FeeSettings
import app.ui.base.BottomSheetView

interface FeeSettingsView : BottomSheetView {
    fun showFeeSettings(feeSettings: FeeSettings)
}
