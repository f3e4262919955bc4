/*
 * Extends the bottom-sheet view with one way to report error text.
 */
package app.batchcode

import app.ui.base.BottomSheetView

interface BatchCodeMvpView : BottomSheetView {

    fun showErrorMessage(errorMsg: String?)

}
