/*
 * View callbacks through which the batch resource presenter delivers tab settings, batch details
 * and resource status to the bottom sheet.
 */
package app.batch.resource

import co.valmera.app.data.model.batch.list.BatchList
import co.valmera.app.data.model.batch.list.ResourceStatusResponseModel
import co.valmera.app.data.model.batch.settings.SoldaNixOrderSettings

import app.ui.base.BottomSheetView

interface BatchResourceView : BottomSheetView {
    fun showTabSettings(tabSettings: SoldaNixOrderSettings)
    fun showBatchDetail(batchList: BatchList)
    fun showResourceStatus(model: ResourceStatusResponseModel)
}
