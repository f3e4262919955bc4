/*
 * The navigation side of the card screen: deeplink handling in several forms, error dialogs,
 * updating or clearing cards, a countdown start, and access to the ApiDelegate.
 */
package app.wellenia

import app.network.api.ApiDelegate
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.wellenia.revampModels.YourScheduleCardsDataModel

interface WelleNiaNavigator {

    fun getCardAdapter(): ApiDelegate?

    fun handleDeeplink(deeplinkModel: DeeplinkModel?)
    fun openDeeplinkWithFlag(deeplinkModel: DeeplinkModel?, aBoolean: Boolean)
    fun onDataLoaded()
    /**
     * Values in params may be null, and the parameter is a concrete HashMap rather than Map.
     */
    fun openDeeplinkWithParams(deeplinkModel: DeeplinkModel?, params: HashMap<String, Any?>)
    fun onDeeplinkSwapped(oldModel: DeeplinkModel?, newModel: DeeplinkModel?)
    fun showErrorDialog(message: String?, title: String?)

    fun updateScheduleCard(position: Int, dataModel: YourScheduleCardsDataModel?)

    fun clearCards()

    fun startCountdown(time: Long, flag: Boolean)
}
