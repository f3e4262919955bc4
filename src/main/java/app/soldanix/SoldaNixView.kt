/*
 * Declares the callbacks that receive loaded SoldaNix settings and confirm a successful save.
 */
package app.soldanix

import co.valmera.app.data.model.batch.settings.SoldaNixOrderSettings

import app.ui.base.BottomSheetView

interface SoldaNixView : BottomSheetView {
    fun showSoldaNix(soldaNixOrderSettings: SoldaNixOrderSettings)
    fun onSaveSuccess()
}
