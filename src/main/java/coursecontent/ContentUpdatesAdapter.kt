/*
 * Shows a course's content items in a RecyclerView and turns taps into Listener calls: a tap
 * reports the item as viewed and then opens it by type, a long press previews it, and the download
 * icon toggles a video's offline copy or fetches a document. The list is the caller's ArrayList,
 * grown by appendContent and emptied by clearItems. Documents download through FileDownloader into
 * the app download folder, and the outcome goes to an AttachmentDownloadListener. The
 * OfflineManager is set after construction and tells whether a video is already downloaded.
 */
package coursecontent

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.deeplink.FileHelper
import app.di.payment.isYesInt
import app.download.DownloadError
import app.download.DownloadListener
import app.download.FileDownloader
import co.april2019.ls.R
import co.valmera.app.data.model.notices.history.Attachment
import co.valmera.app.data.model.videostore.content.ContentBaseModel
import co.valmera.app.ui.common.offline.manager.OfflineManager
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.ViewUtils
import java.io.File

/** A course's contents (folders, videos, documents, tests) as a list; opening and downloading them goes to the [Listener]. */
class ContentUpdatesAdapter(
    private val items: ArrayList<ContentBaseModel>,
    private val listener: Listener,
    isBatchSelected: Boolean,
    private val courseId: Int
) : RecyclerView.Adapter<ContentUpdatesAdapter.ContentViewHolder>() {

    interface Listener {
        fun onContentClicked(model: ContentBaseModel)
        fun onContentPreview(model: ContentBaseModel)
        fun onContentSelected(item: ContentBaseModel)
        fun onContentViewed(model: ContentBaseModel)
        fun onContentOpenRequested(contentData: ContentBaseModel, isTest: Boolean)
        fun openPdfContent(contentBaseModel: ContentBaseModel)
        fun saveContentProgress(contentModel: ContentBaseModel)
        fun onContentStatusChanged(contentModel: ContentBaseModel, status: Int, error: String?)
        fun onDownloadToggled(model: ContentBaseModel, isDownloadAvailable: Boolean)
        fun onDownloadRequested(context: Context, model: ContentBaseModel)
        fun handleDownload(model: ContentBaseModel, isDownloadAvailable: Boolean)
        fun refreshContent()
    }

    /**
     * Null until setOfflineManager is called; until then the download icon reports every video as
     * not downloaded, because a null manager compares unequal to true.
     */
    private var offlineManager: OfflineManager? = null

    fun setOfflineManager(offlineManager: OfflineManager?) {
        this.offlineManager = offlineManager
    }

    fun appendContent(list: List<ContentBaseModel>) {
        // The old size is the first new position, so only the appended rows are inserted: 10 items
        // plus 5 more inserts positions 10 to 14.
        val start = items.size
        items.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    fun clearItems() {
        items.clear()
        // Every row is gone, so the whole list is rebound instead of notifying a range.
        notifyDataSetChanged()
    }

    /** The screen the list is on. */
    fun getFragment(): CourseContentFragment = listener as CourseContentFragment

    /** The course the listed contents belong to. */
    fun getPosition(): Int = courseId

    /** Downloads the document of [model] into the app's download folder and opens it (see [AttachmentDownloadListener]). */
    fun downloadContent(context: Context, model: ContentBaseModel, fragment: CourseContentFragment) {
        // The file name joins id and name with a .pdf ending: id 42 named Notes gives
        // 42_Notes.pdf. A null url becomes an empty string.
        val attachment = Attachment().apply {
            url = model.url ?: ""
            fileName = "${model.id}_${model.name}.pdf"
        }
        val downloadListener = AttachmentDownloadListener(context, model, this, attachment)
        val directory = FileHelper.getDownloadDirectory(context)
        // With no url or no download folder, the failure text goes to the listener and no download
        // starts.
        if (model.url.isNullOrEmpty() || directory == null) {
            downloadListener.onFirstText(context.getString(R.string.downloading_failed_try_again))
            return
        }
        // The fileName set above is non-null. On completion the saved file's absolute path goes to
        // the listener; on error its message, or an empty string.
        FileDownloader.download(attachment.url, directory, attachment.fileName!!).build().start(object : DownloadListener {
            override fun onComplete() {
                downloadListener.onThirdText(File(directory, attachment.fileName!!).absolutePath)
            }

            override fun onError(error: DownloadError) {
                downloadListener.onSecondText(error.message ?: "")
            }
        })
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder =
        ContentViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_course_content, parent, false))

    override fun onBindViewHolder(holder: ContentViewHolder, position: Int) {
        val item = items[position]
        holder.name.text = item.name
        holder.description.text = item.description
        // A missing or empty description hides the line so it takes no space.
        holder.description.visibility = if (item.description.isNullOrEmpty()) View.GONE else View.VISIBLE
        ViewUtils.loadImage(holder.thumbnail, item.thumbnailUrl, R.drawable.course_placeholder)

        // A locked item shows the lock, whose tap calls saveContentProgress, and never shows the
        // download icon.
        val isLocked = item.locked.isYesInt()
        holder.lock.visibility = if (isLocked) View.VISIBLE else View.GONE
        holder.lock.setOnClickListener { listener.saveContentProgress(item) }

        // Only unlocked videos and documents can be downloaded.
        val isDownloadable = !isLocked && (item.type == AppConstants.ContentKind.VIDEO.value || item.type == AppConstants.ContentKind.DOCUMENT.value)
        holder.download.visibility = if (isDownloadable) View.VISIBLE else View.GONE
        holder.download.setOnClickListener {
            // A video is toggled along with its current offline state; a document is requested
            // using the clicked view's context.
            if (item.type == AppConstants.ContentKind.VIDEO.value)
                listener.onDownloadToggled(item, offlineManager?.isDownloaded(Uri.parse(item.url)) == true)
            else
                listener.onDownloadRequested(it.context, item)
        }

        holder.itemView.setOnClickListener {
            // onContentViewed always comes first. The type then picks the handler, and any other
            // type goes to onContentClicked.
            listener.onContentViewed(item)
            when (item.type) {
                AppConstants.ContentKind.VIDEO.value -> listener.onContentSelected(item)
                AppConstants.ContentKind.DOCUMENT.value -> listener.openPdfContent(item)
                AppConstants.ContentKind.TEST.value -> listener.onContentOpenRequested(item, false)
                else -> listener.onContentClicked(item)
            }
        }
        holder.itemView.setOnLongClickListener {
            listener.onContentPreview(item)
            // Returning true consumes the long press, so no normal click follows it.
            true
        }
    }

    /**
     * Looks up the row's views once per holder rather than on every bind.
     */
    class ContentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val thumbnail: ImageView = itemView.findViewById(R.id.iv_content_thumbnail)
        val name: TextView = itemView.findViewById(R.id.tv_content_name)
        val description: TextView = itemView.findViewById(R.id.tv_content_description)
        val lock: ImageView = itemView.findViewById(R.id.iv_content_lock)
        val download: ImageView = itemView.findViewById(R.id.iv_content_download)
    }
}
