/*
 * Callbacks the presenter calls after folder requests finish; hideProgress6 serves only the
 * add-attachment path.
 */
package app.freeresources

import app.ui.base.BottomSheetView
import co.valmera.app.data.model.freeresources.FolderDetailModel

interface FreeResourcesView : BottomSheetView {

    fun showFolderDetail(folderDetail: FolderDetailModel.FolderDetail)

    fun onAttachmentDeleted()

    fun onAttachmentAdded()

    fun onFolderDeleted()

    fun hideProgress6()

}
