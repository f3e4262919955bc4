/*
 * A bottom-sheet view that the presenter fills with fetched content, error messages and purchase
 * completion.
 */
package coursecontent

import app.ui.base.BottomSheetView
import co.valmera.app.data.model.videostore.content.GetBatchContentModel

interface VideoStoreView2: BottomSheetView {
    fun showContentList(batchContentModel: GetBatchContentModel.BatchContentModel?)
    fun showError(message: String?)
    fun onPurchaseDone()
}
