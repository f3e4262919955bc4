/*
 * Adds an update check and a callback taking a nullable service to the bottom-sheet presenter
 * contract.
 */
package app.utm

import app.ui.base.BottomSheetPresenter
import app.ui.base.BottomSheetView
import co.valmera.app.ui.common.splash.updateUtm.UtmUpdateService

interface UtmUpdateView : BottomSheetPresenter<BottomSheetView> {
    fun checkUtmUpdate()
    fun showUpdateService(service: UtmUpdateService?)
}
