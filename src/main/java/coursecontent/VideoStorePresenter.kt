/*
 * Declares the presenter contract for the course content screen. It covers fetching content with a
 * search query and a page reset, storing and removing offline downloads, and reporting course
 * events and analytics. hasMore and isFetching let callers decide whether to request another page.
 */
package coursecontent

import app.ui.base.BottomSheetPresenter
import app.ui.base.BottomSheetView
import co.valmera.app.data.model.videostore.content.ContentBaseModel

interface VideoStorePresenter<V : BottomSheetView> : BottomSheetPresenter<V> {
    fun fetchContent(folderId: Int, courseId: Int?, isFreeContent: Int?)
    fun addOfflineCourseContent(courseId: Int, contentId: Int, contentType: Int)
    fun setSearchQuery(searchQuery: String?)
    fun getSearchQuery(): String?
    fun resetPage()
    fun hasMore(): Boolean
    fun isFetching(): Boolean
    fun postCourseEvent(batchId: Int, contentId: Int, contentType: Int, folderId: Int)
    fun removeDownload(id: String)
    fun downloadContentOffline(model: ContentBaseModel, minValue: Int, validityEndTime: String? = null)
    fun getDownloadStatus(id: String): Int
    fun trackContentView(eventId: Int, courseId: Int, isPurchased: Int, folderId: Int?, contentId: Int, contentType: Int, paymentId: String?, lastAction: String?)
}
