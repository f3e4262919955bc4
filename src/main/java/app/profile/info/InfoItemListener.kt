package app.profile.info

import android.view.View
import app.ui.base.BottomSheetView
import co.valmera.app.data.model.studentprofile.info.InfoAdapterModel
import co.valmera.app.data.model.studentprofile.info.InfoItemModel
import co.valmera.app.data.model.studentprofile.info.InfoResponseModel

/**
 * The profile info tab as its presenter and its rows drive it. The rows ([SessionViewModel]) call the
 * short forms at the end, which lead to the tab's own handlers.
 */
interface InfoItemListener : BottomSheetView {
    fun reloadInfo()
    fun setLoading(isLoading: Boolean)
    fun hideLoading(isLoading: Boolean)
    fun loadInfoIfReady()
    fun setupViews(view: View)
    fun clearViewCache()
    fun onInfoLoaded(infoResponseModel: InfoResponseModel)
    fun expandItem(position: Int)
    fun onEmpty()
    fun onNoData()
    fun onItemClicked(item: InfoAdapterModel, position: Int)
    fun onChatClicked(infoModel: InfoItemModel)
    fun onContactClicked(type: String, value: String?)
    fun onOptionsClicked(infoModel: InfoItemModel)
    fun onDownloadClicked(position: Int, item: InfoItemModel)
    fun onAddParentClicked()
    fun openUserProfile(id: Int)

    /**
     * The short forms below only forward to the named handlers, so an implementer overrides those,
     * not these.
     */
    fun onContactClick(type: String, value: String?) = onContactClicked(type, value)

    fun onParentMessageClick(infoModel: InfoItemModel) = onChatClicked(infoModel)

    fun onParentMoreClick(infoModel: InfoItemModel) = onOptionsClicked(infoModel)

    /**
     * A row with no user id opens nothing.
     */
    fun onUserClick(id: Int?) {
        if (id != null) openUserProfile(id)
    }

    fun onAddParentClick() = onAddParentClicked()

    /** A document row's button; the section adapter knows the section and leads it to [onDownloadClicked]. */
    fun onDocumentUploadClick(viewerRole: Int, infoModel: InfoItemModel) {}
}
