/*
 * Declares the folder requests a FreeResourcesView presenter must offer, each addressed by folder
 * id, plus setFolderId for storing it.
 */
package app.freeresources

import app.ui.base.MvpPresenter
import co.valmera.app.data.model.notices.history.Attachment

interface FreeResourcesPresenterContract<V : FreeResourcesView> : MvpPresenter<V> {

    fun getFolderDetail(folderId: Int)

    fun deleteAttachment(folderId: Int, attachment: Attachment?)

    fun addAttachment(folderId: Int, attachment: Attachment?)

    fun deleteFolder(folderId: Int)

    fun setFolderId(folderId: Int)

}
