package content

import io.reactivex.Single

// Offline content store: the content items saved for offline use and the events recorded on them.
interface ContentHelper {
    fun saveContentItem(contentItem: ContentItem)
    fun getItemById(id: String): ContentItem?
    fun getAllContents(): Single<MutableList<ContentItem>>
    fun getContentsById(id: Int): Single<MutableList<ContentItem>>
    fun getContentsByKey(key: String?): Single<MutableList<ContentItem>>
    fun getCourseContents(courseId: String, id: Int): Single<MutableList<ContentItem>>
    fun getContentCount(id: String): Int
    /**
     * Update methods return how many items changed, so 0 means no stored item has this id.
     */
    fun updateContentStatus(id: String, timeStamp: String, value: Int): Int
    fun updateContentTimeStamp(id: String, timeStamp: String, value: Int): Int
    fun deleteContent(id: Int)
    fun releaseSession(key: String)
    fun clearSession()
    fun getFacultyList(): Single<List<FacultyItem>>
    /**
     * Returns the number of events now recorded for id, counting the one just added.
     */
    fun recordCourseEvent(
        id: String,
        type: Int,
        status: Int,
        startTime: Long,
        endTime: Long,
        duration: Long,
        position: Int,
        total: Int,
        timeStamp: String,
        time: Long,
        courseName: String,
        courseId: Int
    ): Int
    /**
     * The count methods match events by item id and by time, and change nothing.
     */
    fun countEvents(id: String, status: Int, timeStamp: String, time: Long): Int
    fun countEventsBetween(id: String, timeStamp: String, startTime: Long, endTime: Long): Int
    fun countSessionEvents(sessionId: String, eventType: String, fromTs: Long, toTs: Long): Int
    fun countPendingEvents(sessionId: String, eventType: String, fromTs: Long, toTs: Long, cutoffTs: Long): Int
    fun getTutorCount(id: String, count: Int): Int
    /**
     * Hex digest of the three values; the same inputs always give the same signature.
     */
    fun computeSignature(filename: String, contentType: String, expiry: Long): String
}
