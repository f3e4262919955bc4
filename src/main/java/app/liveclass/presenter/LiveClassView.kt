/*
 * Declares what LiveClassPresenter calls on its view: listing and info display with a toClear
 * flag, a refresh after a successful delete, and the credits-exhausted dialog.
 */
package app.liveclass.presenter

import app.ui.base.BottomSheetView
import co.valmera.app.data.model.liveClasses.CreditsExhaustedMessage
import co.valmera.app.data.model.liveClasses.LiveClassInfoDataModel
import co.valmera.app.data.model.liveClasses.LiveClassListingResponse

interface LiveClassView : BottomSheetView {
    fun showLiveClasses(liveClasses: LiveClassListingResponse, toClear: Boolean)
    fun showLiveClassInfo(liveClassInfo: LiveClassInfoDataModel, toClear: Boolean)
    fun refreshAfterDelete()
    fun showCreditsExhaustedDialog(creditsMessage: CreditsExhaustedMessage)
}
