/*
 * One ListView serves two levels. When courseId is null its rows are courses from the kept
 * contents; otherwise they are the download rows the view model publishes for the open course.
 * Progress events patch the matching row in place. Playing a finished video sets playing and asks
 * for a new token, and the token observer logs the view and clears playing. Back leaves a course
 * for the course list, and from the list it closes the screen.
 */
package co.valmera.app.ui.common.offline.download

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import android.view.View
import androidx.activity.addCallback
import androidx.lifecycle.ViewModelProvider
import app.common.OfflineDownloadViewModel
import co.april2019.ls.R
import co.valmera.app.data.model.videostore.content.ContentBaseModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.common.offline.player.OnlineExoPlayerActivity
import co.valmera.app.utils.AppConstants
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import content.ContentItem
import io.reactivex.disposables.CompositeDisposable

/**
 * The content kept for offline use (OfflineDownloadViewModel), opened from the store's error screen: first the
 * courses it belongs to; a course lists its downloaded content with the downloads under way and queued (the
 * app's DownloadManager and OfflineManager), whose progress events update their rows. A downloaded video plays
 * (OnlineExoPlayerActivity) and its view is logged once the access token is renewed; a long press removes it.
 */
class OfflineDownloadActivity : BaseActivity() {

    private lateinit var viewModel: OfflineDownloadViewModel
    private lateinit var rows: ArrayAdapter<String>
    private val courses = ArrayList<ContentItem>()
    /**
     * The open course's rows as JSON objects read for id, url, state and progress; replaced on
     * each list from the view model.
     */
    private var downloads = JsonArray()
    /**
     * Null at the course level and the open course's id inside a course; clicks and long presses
     * branch on it.
     */
    private var courseId: Int? = null
    private var playing: ContentItem? = null
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_offline_download)
        viewModel = ViewModelProvider(this, viewModelFactory)[OfflineDownloadViewModel::class.java]
        rows = ArrayAdapter(this, android.R.layout.simple_list_item_1)
        val list = findViewById<ListView>(R.id.lv_downloads)
        list.adapter = rows
        // The position indexes courses at the top level and downloads inside a course, matching
        // what show last listed.
        list.setOnItemClickListener { _, _, position, _ -> if (courseId == null) openCourse(courses[position]) else play(position) }
        list.setOnItemLongClickListener { _, _, position, _ -> courseId != null && remove(position) }
        viewModel.getDownloads().observe(this) { it?.let { downloads = it; showDownloads() } }
        viewModel.getProgress().observe(this) { event -> event?.getAsJsonObject("progress")?.let { updateProgress(it) } }
        // A null token, or nothing waiting, leaves playing unchanged. Otherwise the view is logged
        // once and playing is cleared, so later tokens log nothing.
        viewModel.getJsonString().observe(this) { token ->
            val item = playing ?: return@observe
            if (token == null) return@observe
            viewModel.logContentView(item.courseId ?: -1, item.id.toInt(), item.contentType?.toIntOrNull() ?: -1)
            playing = null
        }
        onBackPressedDispatcher.addCallback(this) { if (courseId != null) loadCourses() else finish() }
        loadCourses()
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    /** The courses of the kept content, one row each. */
    private fun loadCourses() {
        courseId = null
        // The query runs on the io scheduler and delivers on the ui one; a failure shows an empty
        // list.
        disposables.add(viewModel.getDataManager().getAllContents()
            .subscribeOn(networkHelper.io())
            .observeOn(networkHelper.ui())
            .subscribe({ items ->
                courses.clear()
                // distinctBy keeps the first item of each course, and that item names the row. For
                // example, items of courses 3, 3 and 7 give two rows.
                courses.addAll(items.distinctBy { it.courseId })
                show(courses.map { it.courseName ?: it.courseId.toString() })
            }, { show(emptyList()) }))
    }

    private fun openCourse(course: ContentItem) {
        courseId = course.courseId
        viewModel.loadCourseContent(course.courseId.toString())
    }

    private fun show(texts: List<String>) {
        rows.clear()
        rows.addAll(texts)
        findViewById<View>(R.id.tv_empty).visibility = if (texts.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun showDownloads() = show(downloads.map { it.asJsonObject.let { row -> "${label(row)}\n${status(row)}" } })

    private fun kept(row: JsonObject): ContentItem? =
        row.get("id")?.asString?.let { viewModel.getDataManager().getItemById(it) }

    /**
     * Falls back to the row's url when the content is not kept or has no name, and to an empty
     * string when url is absent or JSON null.
     */
    private fun label(row: JsonObject) = kept(row)?.name ?: row.get("url")?.takeUnless { it.isJsonNull }?.asString.orEmpty()

    /**
     * Any other state counts as downloading. Progress is truncated to an int, so 42.7 shows as 42,
     * and it is 0 when absent.
     */
    private fun status(row: JsonObject) = when (row.get("state").asInt) {
        AppConstants.DownloadStatus.DOWNLOAD_SUCCESS.state -> getString(R.string.od_downloaded)
        AppConstants.DownloadStatus.DOWNLOAD_QUEUED.state -> getString(R.string.od_queued)
        else -> getString(R.string.od_downloading, row.get("progress")?.takeUnless { it.isJsonNull }?.asDouble?.toInt() ?: 0)
    }

    private fun updateProgress(progress: JsonObject) {
        // Rows are matched by url, compared by their JSON text, and an event for an unlisted url
        // is dropped. The row object is changed in place, so downloads keeps the new state.
        val row = downloads.map { it.asJsonObject }.firstOrNull { it.get("url")?.toString() == progress.get("url")?.toString() } ?: return
        row.add("state", progress.get("state"))
        progress.get("progress")?.let { row.add("progress", it) }
        if (courseId != null) showDownloads()
    }

    private fun play(position: Int) {
        val row = downloads[position].asJsonObject
        val item = kept(row) ?: return
        // Only finished downloads of video content play; any other row ignores the click.
        if (row.get("state").asInt != AppConstants.DownloadStatus.DOWNLOAD_SUCCESS.state ||
            item.contentType != AppConstants.ContentType.VIDEO.value.toString()) return
        playing = item
        // The token is requested before the player starts; the observer set up in onCreate logs
        // the view when the token arrives.
        viewModel.refreshToken()
        val content = ContentBaseModel().apply {
            id = item.id.toInt(); name = item.name; url = item.url; courseId = item.courseId ?: -1
            type = AppConstants.ContentKind.VIDEO.value
        }
        startActivity(OnlineExoPlayerActivity.getIntent(this, content, 1))
    }

    private fun remove(position: Int): Boolean {
        val id = downloads[position].asJsonObject.get("id")?.asString ?: return false
        viewModel.removeDownload(id)
        // Reloads the course's rows so the removed item leaves the list; returning true consumes
        // the long press.
        viewModel.loadCourseContent(courseId.toString())
        return true
    }
}
