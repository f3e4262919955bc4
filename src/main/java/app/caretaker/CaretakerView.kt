/*
 * Bottom-sheet view contract that receives a caretakers response to show either as a list or as
 * details.
 */
package app.caretaker

import app.ui.base.BottomSheetView
import co.valmera.app.data.model.caretaker.GetCaretakersModel

interface CaretakerView : BottomSheetView {
    fun showCaretakers(response: GetCaretakersModel)

    fun showCaretakerDetails(response: GetCaretakersModel)

}
