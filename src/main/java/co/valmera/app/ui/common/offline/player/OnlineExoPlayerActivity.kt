package co.valmera.app.ui.common.offline.player

import android.content.Context
import android.content.Intent
import co.valmera.app.data.model.videostore.content.ContentBaseModel
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject
import player.BaseOfflinePlayerPresenter
import player.OnlineExoPlayerView

class OnlineExoPlayerActivity : BaseActivity() {
    @Inject
    lateinit var presenter: BaseOfflinePlayerPresenter<OnlineExoPlayerView>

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
