/*
 * Shows a bottom sheet of four options for one video: two share rows, a download row and a delete
 * row. Each click forwards to the listener given through setListener, may log an analytics event,
 * and then closes the sheet. populateOptions sets each row's label and icon after the view exists,
 * and bindClickListeners connects the rows to the handlers. trackEvent builds the event's
 * attributes from the video's fields, from the listener's tutor id and from a fixed screen name.
 * If no listener is set, a click only logs its event and closes the sheet.
 */
package grow.videos.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import app.analytics.events.WebEngageCentralizedEvents
import app.binding.VideoOptionsBinding
import app.ui.base.BaseBottomSheet
import co.april2019.ls.R
import co.valmera.app.data.model.grow.videos.MyVideoTemplateModel

class VideoOptionsBottomSheet(
    private val videoData: MyVideoTemplateModel
) : BaseBottomSheet() {

    /** How the system recreates the sheet after a restart: its video and listener are gone then, so it closes. */
    constructor() : this(MyVideoTemplateModel())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    private var binding: VideoOptionsBinding? = null
    /**
     * Stays null until setListener is called; every use goes through ?. so a missing listener is
     * skipped.
     */
    private var listener: VideoOptionsListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = VideoOptionsBinding.inflate(layoutInflater, container, false)
        return getBinding().root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        populateOptions()
        bindClickListeners()
    }

    fun setListener(listener: VideoOptionsListener) {
        this.listener = listener
    }

    private fun getBinding(): VideoOptionsBinding {
        // Throws if called before onCreateView or after onDestroy clears the binding.
        return binding!!
    }

    private fun bindClickListeners() {
        // Each included row's root view takes the click, so the whole row can be tapped.
        getBinding().deleteItem.root.setOnClickListener { onDeleteClicked(it) }
        getBinding().shareItem.root.setOnClickListener { onShareClicked(it) }
        getBinding().shareVideoItem.root.setOnClickListener { onShareVideoClicked(it) }
        getBinding().downloadItem.root.setOnClickListener { onDownloadClicked(it) }
    }

    private fun onDeleteClicked(view: View) {
        // The delete request is only forwarded when videoId is non-null, but the event and dismiss
        // still happen.
        videoData.videoId?.let { listener?.onDeleteRequested(it) }
        trackEvent("grow_video_delete_click")
        dismiss()
    }

    private fun onShareClicked(view: View) {
        // onShareClicked passes true and onShareVideoClicked passes false to the same callback.
        // The host tells the two rows apart by this flag.
        listener?.onShareRequested(true)
        dismiss()
    }

    private fun onShareVideoClicked(view: View) {
        listener?.onShareRequested(false)
        trackEvent("grow_video_share_click")
        dismiss()
    }


    private fun onDownloadClicked(view: View) {
        listener?.onDownloadRequested()
        trackEvent("grow_video_download_click")
        dismiss()
    }

    private fun populateOptions() {
        // Rows are found by id in the inflated view, so this must run after onCreateView.
        // onViewCreated ensures that.
        bindOption(resources.getString(R.string.whatsapp_share), requireView().findViewById(co.valmera.app.R.id.whatsapp_share),R.drawable.ic_whatsapp_green)
        bindOption(resources.getString(R.string.share_video), requireView().findViewById(co.valmera.app.R.id.share_video), R.drawable.ic_share_new_gray)
        bindOption(resources.getString(R.string.download_video), requireView().findViewById(co.valmera.app.R.id.download_video),R.drawable.ic_download_svg)
        bindOption(resources.getString(R.string.delete_video), requireView().findViewById(co.valmera.app.R.id.delete_video), R.drawable.ic_chat_delete_new)
    }

    private fun bindOption(text: String, root: View, @DrawableRes icon: Int) {
        // Each row must contain views with the ids item_text and icon, or these lookups fail.
        root.findViewById<TextView>(R.id.item_text).text = text
        root.findViewById<ImageView>(R.id.icon).setImageDrawable(
            ResourcesCompat.getDrawable(resources, icon, null)
        )
    }

    private fun trackEvent(eventName: String) {
        // Example: videoId "v1", null category and tutor id 42 give video_id, tutor_id and
        // screen_name. Null values leave their keys out of the map rather than storing null.
        val map = HashMap<String, Any>()
        videoData.videoId?.let {videoId ->
            map["video_id"] = videoId
        }
        videoData.categoryType?.let { category ->
            map["category"] = category
        }
        listener?.getTutorId()?.let{tutorId ->
            map["tutor_id"] = tutorId
        }
        map["screen_name"] = "growth_videos_listing"
        // requireContext needs the fragment attached. Each handler calls trackEvent before dismiss
        // for this reason.
        WebEngageCentralizedEvents.trackEvent(eventName, map, requireContext())
    }


    /**
     * Implemented by the host screen, which performs each action and supplies the tutor id used in
     * analytics.
     */
    interface VideoOptionsListener {
        fun onShareRequested(isShareSheet:Boolean)
        fun onDeleteRequested(videoId: String)
        fun onDownloadRequested()
        fun getTutorId(): Int?
    }
}
