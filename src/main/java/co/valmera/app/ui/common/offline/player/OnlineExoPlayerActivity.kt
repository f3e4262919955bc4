package co.valmera.app.ui.common.offline.player

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import co.april2019.ls.R
import co.valmera.app.data.model.jwplayer.DrmUrls
import co.valmera.app.data.model.jwplayer.SubscriberData
import co.valmera.app.data.model.videostore.content.ContentBaseModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.base.ResourceStatus
import co.valmera.app.ui.common.jwplayer.updatesubscriberservice.QuariVikService
import co.valmera.app.utils.AppConstants
import com.google.gson.JsonObject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import player.BaseOfflinePlayerPresenter
import player.OfflineExoPlayerViewModel
import player.OnlineExoPlayerView

/**
 * Plays a content online: shows its name and asks the server for the video's signed URL (or its DRM URLs),
 * showing the address to play; a DRM video first gets its licence (OfflineExoPlayerViewModel), then shows its
 * manifest. No video player is in the build, so nothing is played: the watch time is the time the address was
 * shown. Once playback starts, a view is counted (activity "count"); on leaving, the watch progress (activity "view")
 * goes to QuariVikService, which sends it.
 */
class OnlineExoPlayerActivity : BaseActivity(), OnlineExoPlayerView {
    @Inject
    lateinit var presenter: BaseOfflinePlayerPresenter<OnlineExoPlayerView>
    private lateinit var drmViewModel: OfflineExoPlayerViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_online_exo_player)
        mActivityComponent.inject(this)
        presenter.attachView(this)
        drmViewModel = ViewModelProvider(this, viewModelFactory)[OfflineExoPlayerViewModel::class.java]
        // Only a successful licence reply starts playback; other statuses are ignored. A null
        // manifest URL shows an empty address.
        drmViewModel.drmLicenseLiveData.observe(this) {
            if (it.status == ResourceStatus.SUCCESS) onPlaybackStarted(it.data?.drmUrls?.manifestUrl)
        }

        // Throws if the content extra is missing or of another type.
        val content = intent.getSerializableExtra("PARAM_CONTENT_MODEL") as ContentBaseModel
        findViewById<TextView>(R.id.tv_video_title).text = content.name
        // The reply comes back as onVideoUrlFetched for a plain video, or onDrmUrlsFetched for a
        // DRM video.
        presenter.fetchSignedUrl(content.url, content.id.toString())
    }

    /**
     * 0 means playback has not started. Elapsed realtime is unaffected by changes to the wall
     * clock.
     */
    private var playStart = 0L

    override fun onDestroy() {
        presenter.detachView()
        // Sent only when the screen is really closing after playback started, so a rotation sends
        // nothing.
        if (isFinishing && playStart > 0) {
            // e.g. 95,400 ms since the last start gives 95 s, used as both duration and last seek
            // position.
            val watched = TimeUnit.MILLISECONDS.toSeconds(SystemClock.elapsedRealtime() - playStart)
            startService(Intent(this, QuariVikService::class.java).putExtra(QuariVikService.PARAM_SUBSCRIBER_DATA,
                subscriberData(AppConstants.ActivityType.VIEW.value).apply { duration = watched; lastSeek = watched }))
        }
        super.onDestroy()
    }

    private fun subscriberData(activity: String): SubscriberData {
        val content = intent.getSerializableExtra("PARAM_CONTENT_MODEL") as ContentBaseModel
        return SubscriberData().apply {
            courseId = content.courseId
            contentId = content.id
            contentType = content.type
            activityType = activity
            // 0 when the screen was opened without a source type.
            sourceType = intent.getIntExtra("PARAM_SOURCE_TYPE", 0).toString()
        }
    }

    private fun onPlaybackStarted(url: String?) {
        findViewById<TextView>(R.id.tv_video_url).text = url
        // The view is counted once per screen. A later start only resets the timer, so the watch
        // time runs from the last start.
        if (playStart == 0L) presenter.updateSubscriber(subscriberData("count"))
        playStart = SystemClock.elapsedRealtime()
    }

    override fun onVideoUrlFetched(url: String?) {
        onPlaybackStarted(url)
    }

    override fun onDrmUrlsFetched(drmUrls: DrmUrls?) {
        val content = intent.getSerializableExtra("PARAM_CONTENT_MODEL") as ContentBaseModel
        // The licence is requested by the content URL and id; its reply arrives in
        // drmLicenseLiveData.
        drmViewModel.fetchDrmLicenseUrl(content.url, content.id.toString())
    }

    override fun onIpAddressFetched(ipAddress: JsonObject?, props: HashMap<String, Any>) {
        // A missing "ip" field shows empty text.
        findViewById<TextView>(R.id.tv_ip).text = ipAddress?.get("ip")?.asString
    }

    companion object {
        /** Plays [content] online; [sourceType] says which screen it is played from. */
        fun getIntent(context: Context, content: ContentBaseModel, sourceType: Int): Intent =
            Intent(context, OnlineExoPlayerActivity::class.java)
                .putExtra("PARAM_CONTENT_MODEL", content)
                .putExtra("PARAM_SOURCE_TYPE", sourceType)

        /** As [getIntent], starting playback at once when [autoPlay]. */
        fun createIntent(context: Context, content: ContentBaseModel, sourceType: Int, autoPlay: Boolean): Intent =
            getIntent(context, content, sourceType).putExtra("PARAM_AUTO_PLAY", autoPlay)
    }
}
