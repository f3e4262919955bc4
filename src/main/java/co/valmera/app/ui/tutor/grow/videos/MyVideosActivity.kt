/*
 * Lists the tutor's marketing videos in a RecyclerView and acts on the video a row picks.
 * fetchVideos requests the first PAGE_SIZE items, and showVideos installs a new adapter over the
 * result. A row's icons play the video in GrowVideoPlayActivity, share its URL, or open an options
 * sheet. The sheet's share, download and delete callbacks use selected, which each share or
 * options tap sets first. A successful delete fetches the list again.
 */
package co.valmera.app.ui.tutor.grow.videos

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemMyVideosAdapterBinding
import co.april2019.ls.R
import co.valmera.app.data.model.grow.videos.MyVideoTemplateModel
import co.valmera.app.ui.base.BaseActivity
import grow.videos.dialogs.VideoOptionsBottomSheet
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * The tutor's marketing videos (grow): a row plays its video, shares it, or opens its options
 * ([VideoOptionsBottomSheet]: share, download, delete; a delete loads the list again).
 */
class MyVideosActivity : BaseActivity(), VideoOptionsBottomSheet.VideoOptionsListener {

    @Inject
    lateinit var compositeDisposable: CompositeDisposable

    private var videos = ArrayList<MyVideoTemplateModel>()
    /**
     * Starts as an empty model. Share and download read its URL, so they rely on a row tap having
     * set it first.
     */
    private var selected = MyVideoTemplateModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_videos)
        mActivityComponent.inject(this)
        findViewById<RecyclerView>(R.id.rv_my_videos).layoutManager = LinearLayoutManager(this)
        fetchVideos()
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }

    private fun fetchVideos() {
        // The offset is always 0, so only the first 20 videos are requested.
        compositeDisposable.add(dataManager.getMarketingVideos(dataManager.getAccessToken(), PAGE_SIZE, 0)
            .subscribeOn(networkHelper.io()).observeOn(networkHelper.ui())
            .subscribe({ showVideos(it.data) }, { it.message?.let(::showToastMessage) }))
    }

    private fun showVideos(list: ArrayList<MyVideoTemplateModel>) {
        videos = list
        // A new adapter is installed on every load instead of notifying the old one. It reads the
        // videos field, which was replaced just above.
        findViewById<RecyclerView>(R.id.rv_my_videos).adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = videos.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(ItemMyVideosAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                // The video is captured per bind, so each click handler acts on the video of the
                // row it was bound for.
                val video = videos[position]
                val row = ItemMyVideosAdapterBinding.bind(holder.itemView)
                row.tvVideoDesc.text = video.description
                row.ivPlay.setOnClickListener {
                    startActivity(Intent(this@MyVideosActivity, GrowVideoPlayActivity::class.java)
                        .putExtra(GrowVideoPlayActivity.PARAM_VIDEO_URL, video.videoUrl)
                        .putExtra(GrowVideoPlayActivity.PARAM_DESCRIPTION, video.description))
                }
                // Sharing from the row sets selected and then always goes through the system
                // chooser.
                row.ivShare.setOnClickListener { selected = video; onShareRequested(true) }
                row.ivVideoOptions.setOnClickListener {
                    selected = video
                    // The sheet reports share, download and delete back through the listener set
                    // here.
                    VideoOptionsBottomSheet(video).apply { setListener(this@MyVideosActivity) }
                        .showSheet("VideoOptionsBottomSheet", this@MyVideosActivity)
                }
            }
        }
    }

    override fun onShareRequested(isShareSheet: Boolean) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, selected.videoUrl)
        // When isShareSheet is true the send intent is wrapped in a chooser; when false it is
        // started directly.
        startActivity(if (isShareSheet) Intent.createChooser(send, null) else send)
    }

    override fun onDeleteRequested(videoId: String) {
        // On success the whole list is reloaded instead of the row being removed locally.
        compositeDisposable.add(dataManager.deleteMarketingVideo(dataManager.getAccessToken(), videoId)
            .subscribeOn(networkHelper.io()).observeOn(networkHelper.ui())
            .subscribe({ fetchVideos() }, { it.message?.let(::showToastMessage) }))
    }

    /**
     * Queues the file with the system DownloadManager, titled with the description. No destination
     * is set, so the manager's defaults apply.
     */
    override fun onDownloadRequested() {
        (getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
            .enqueue(DownloadManager.Request(Uri.parse(selected.videoUrl)).setTitle(selected.description))
    }

    /**
     * Supplies the user id from the data manager when the options sheet asks for it.
     */
    override fun getTutorId(): Int? = dataManager.getUserId()

    companion object {
        private const val PAGE_SIZE = 20
    }
}
