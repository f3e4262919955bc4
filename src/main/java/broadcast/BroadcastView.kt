/*
 * Callbacks the broadcast presenter makes on its view after a send.
 */
package broadcast

import app.ui.base.BottomSheetView

interface BroadcastView : BottomSheetView {
    fun onBroadcastSuccess()
    fun hideProgress3()
}
