/*
 * Callbacks a bottom-sheet screen implements so that callers can drive its progress, retry, empty
 * and error states, fee settings, lead-creation results, navigation, tabs and messages. Only
 * updateState has a default body, which is empty, so implementers may leave it out.
 */
package app.ui.base

import android.content.Context
import android.os.Bundle
import co.valmera.app.data.model.payments.ezcredit.CreateLeadResponse
import co.valmera.app.data.model.payments.settings.FeeSettingsModel

interface BottomSheetView {

    fun showRetryOption()
    fun showProgress()
    fun hideProgress()
    fun showEmptyState()
    fun showFeeSettings(settings: FeeSettingsModel)
    fun showFeeSettingsError()
    fun openNextScreen(screenName: Bundle?, screenToOpen: String, layoutId: String?)
    val viewContext: Context?
    fun onError(message: String)
    fun showTitle(title: String)
    fun showToastMessage(message: String)
    fun hideNetworkError()
    fun hideKeyboard()
    fun showLeadCreated()
    fun onLeadCreatedResponse(response: CreateLeadResponse)
    fun setProgressVisibility(showOrHide: Int)
    val selectedOptionId: Int?
    fun showErrorCode(code: Int)
    fun isFormValid(): Boolean
    fun setSelectedTab(index: Int)
    fun showMessage(message: String)
    fun updateState() {}
}
