/*
 * Declares the callbacks a bottom-sheet view implements to receive a shared test with its sharing
 * data, a selected item's string, position and type, changed batch settings, and a loaded name
 * list.
 */
package app.listeners

import app.ui.base.BottomSheetView
import co.valmera.app.data.model.base.NameId
import co.valmera.app.data.model.base.TestBaseModel
import co.valmera.app.data.model.batch.settings.BatchSettingsModel
import co.valmera.app.ui.common.appSharability.data.AppSharingData

interface ShareBatchCallback : BottomSheetView {
    fun onTestShared(testModel: TestBaseModel, sharingData: AppSharingData)

    fun onItemSelected(string: String, position: Int, type: Int)

    fun onBatchSettingsChanged(response: BatchSettingsModel.BatchSettings)

    fun onNameListLoaded(response: ArrayList<NameId>)
}
