/*
 * View contract for showing app sharing data, or an empty state instead.
 */
package app.sharing

import co.valmera.app.ui.common.appSharability.data.AppSharingData

import app.ui.base.BottomSheetView

interface AppSharingView : BottomSheetView {
    fun showSharingData(appSharingData: AppSharingData?)
    fun showSharingEmptyState()
}
