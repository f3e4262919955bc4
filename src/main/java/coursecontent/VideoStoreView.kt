/*
 * Declares the callbacks of a content list screen. It shows detail, the empty state and download
 * progress, sets download and delete flags per content id, and answers queries about purchase,
 * offline and pending-download state.
 */
package coursecontent

import co.valmera.app.data.model.videostore.content.ContentBaseModel

interface VideoStoreView {
    fun showContentDetail(position: Int, `object`: ContentBaseModel, courseId: Long, courseName: String)
    fun showEmptyState()
    fun showProgress(downloaded: Int, maxSize: Long, status: Int, contentId: String)
    fun hideProgress()
    fun isOfflineEnabled(): Boolean
    fun setDownloadFlag(contentId: String, downloadFlag: Boolean)
    fun setDeleteFlag(contentId: String, deleteFlag: Boolean)
    fun isPurchased(): Boolean
    fun onPurchaseDone()
    fun hasPendingDownload(): Boolean
    fun getExpiryTime(): Long?

}
