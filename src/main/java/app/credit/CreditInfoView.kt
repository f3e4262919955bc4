/*
 * Bottom-sheet view callbacks for showing loaded credit info or an error.
 */
package app.credit

import app.ui.base.BottomSheetView
import co.valmera.app.data.model.credit.CreditInfo

interface CreditInfoView : BottomSheetView {
    fun showError()
    fun showCreditInfo(creditInfo: CreditInfo)
}
