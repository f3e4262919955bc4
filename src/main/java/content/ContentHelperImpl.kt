package content

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import java.security.MessageDigest
import javax.inject.Inject

// The offline content store on SharedPreferences (Gson JSON), so that saved items and recorded
// events outlive a restart of the app. Items are keyed by their id.
class ContentHelperImpl @Inject constructor(context: Context) : ContentHelper {

    // One event recorded on a content item (watch session, download step...).
    data class CourseEvent(
        val id: String,
        val type: Int,
        val status: Int,
        val startTime: Long,
        val endTime: Long,
        val duration: Long,
        val position: Int,
        val total: Int,
        val timeStamp: String,
        val time: Long,
        val courseName: String,
        val courseId: Int
    )

    /**
     * MODE_PRIVATE keeps the preferences file readable by this app only.
     */
    private val prefs: SharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
    private val gson = Gson()
    /**
     * Items and events are loaded once, at construction. After that the in-memory copies are what
     * every read sees, and the preferences are only written.
     */
    private val items: LinkedHashMap<String, ContentItem> = load(KEY_ITEMS, object : TypeToken<LinkedHashMap<String, ContentItem>>() {}) ?: LinkedHashMap()
    private val events: ArrayList<CourseEvent> = load(KEY_EVENTS, object : TypeToken<ArrayList<CourseEvent>>() {}) ?: ArrayList()

    /**
     * Returns null when the key is unset, because Gson gives null for a null string.
     */
    private fun <T> load(key: String, token: TypeToken<T>): T? =
        gson.fromJson(prefs.getString(key, null), token.type)

    private fun saveItems() {
        // The whole map is rewritten on every save. apply() writes in the background, so a crash
        // right after can lose the last change.
        prefs.edit().putString(KEY_ITEMS, gson.toJson(items)).apply()
    }

    private fun saveEvents() {
        prefs.edit().putString(KEY_EVENTS, gson.toJson(events)).apply()
    }

    @Synchronized
    override fun saveContentItem(contentItem: ContentItem) {
        // A second item with the same id replaces the first and keeps its place in the map's
        // order.
        items[contentItem.id] = contentItem
        saveItems()
    }

    @Synchronized
    override fun getItemById(id: String): ContentItem? = items[id]

    @Synchronized
    private fun select(filter: (ContentItem) -> Boolean): MutableList<ContentItem> = items.values.filter(filter).toMutableList()

    /**
     * Queries run when subscribed and return a new list. The items in it are the stored objects,
     * so changing one changes memory but not the saved JSON.
     */
    override fun getAllContents(): Single<MutableList<ContentItem>> = Single.fromCallable { select { true } }

    // Items of the course with this id.
    override fun getContentsById(id: Int): Single<MutableList<ContentItem>> = Single.fromCallable { select { it.courseId == id } }

    // Items of this content type.
    override fun getContentsByKey(key: String?): Single<MutableList<ContentItem>> = Single.fromCallable { select { it.type == key } }

    // Items of the course whose download state is the given one.
    override fun getCourseContents(courseId: String, id: Int): Single<MutableList<ContentItem>> =
        Single.fromCallable { select { it.courseId?.toString() == courseId && it.progress == id } }

    // Number of items stored for the course with this id.
    @Synchronized
    override fun getContentCount(id: String): Int = items.values.count { it.courseId?.toString() == id }

    // Sets the download state of the item; returns the number of items updated.
    @Synchronized
    override fun updateContentStatus(id: String, timeStamp: String, value: Int): Int {
        // An unknown id returns 0 and saves nothing.
        val item = items[id] ?: return 0
        item.progress = value
        item.timeStamp = timeStamp
        saveItems()
        return 1
    }

    // Sets the time the item was last played and the position reached; returns the number of items updated.
    @Synchronized
    override fun updateContentTimeStamp(id: String, timeStamp: String, value: Int): Int {
        val item = items[id] ?: return 0
        item.timeStamp = timeStamp
        item.lastSeek = value.toLong()
        saveItems()
        return 1
    }

    /**
     * Deletes by the id's decimal string, e.g. 42 removes the item keyed "42" and its events.
     */
    @Synchronized
    override fun deleteContent(id: Int) {
        releaseSession(id.toString())
    }

    // Removes the item with this id and the events recorded on it.
    @Synchronized
    override fun releaseSession(key: String) {
        // Both keys are rewritten so the saved items and events stay consistent with each other.
        items.remove(key)
        events.removeAll { it.id == key }
        saveItems()
        saveEvents()
    }

    @Synchronized
    override fun clearSession() {
        // clear() empties the whole preferences file, so the faculty list goes as well.
        items.clear()
        events.clear()
        prefs.edit().clear().apply()
    }

    /**
     * Read from the preferences on each subscription; an empty list when the key is unset.
     */
    override fun getFacultyList(): Single<List<FacultyItem>> = Single.fromCallable {
        load(KEY_FACULTY, object : TypeToken<List<FacultyItem>>() {}) ?: emptyList()
    }

    // Records an event on a content item; returns the number of events now recorded on it.
    @Synchronized
    override fun recordCourseEvent(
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
    ): Int {
        // The returned count includes this event, e.g. two earlier events on id give 3.
        events.add(CourseEvent(id, type, status, startTime, endTime, duration, position, total, timeStamp, time, courseName, courseId))
        saveEvents()
        return events.count { it.id == id }
    }

    // Events of the item with this status recorded at or after time.
    @Synchronized
    override fun countEvents(id: String, status: Int, timeStamp: String, time: Long): Int =
        events.count { it.id == id && it.status == status && it.time >= time }

    /**
     * Both ends are inclusive: for 100..200, events at 100 and at 200 both count.
     */
    @Synchronized
    override fun countEventsBetween(id: String, timeStamp: String, startTime: Long, endTime: Long): Int =
        events.count { it.id == id && it.time in startTime..endTime }

    /**
     * eventType is compared with type's decimal string, e.g. type 2 matches "2".
     */
    @Synchronized
    override fun countSessionEvents(sessionId: String, eventType: String, fromTs: Long, toTs: Long): Int =
        events.count { it.id == sessionId && it.type.toString() == eventType && it.time in fromTs..toTs }

    // Events of the session in the range that had not ended by cutoffTs.
    @Synchronized
    override fun countPendingEvents(sessionId: String, eventType: String, fromTs: Long, toTs: Long, cutoffTs: Long): Int =
        events.count { it.id == sessionId && it.type.toString() == eventType && it.time in fromTs..toTs && it.endTime > cutoffTs }

    // Events recorded on the item, at most count.
    @Synchronized
    override fun getTutorCount(id: String, count: Int): Int = minOf(count, events.count { it.id == id })

    // SHA-256 (hex) of the file name, content type and expiry.
    override fun computeSignature(filename: String, contentType: String, expiry: Long): String =
        MessageDigest.getInstance("SHA-256")
            .digest("$filename:$contentType:$expiry".toByteArray())
            .joinToString("") { "%02x".format(it) }

    /**
     * These names are the storage keys; renaming one leaves earlier saved data unread.
     */
    companion object {
        private const val PREF_NAME = "valmera_content"
        private const val KEY_ITEMS = "content_items"
        private const val KEY_EVENTS = "course_events"
        private const val KEY_FACULTY = "faculty_list"
    }
}
