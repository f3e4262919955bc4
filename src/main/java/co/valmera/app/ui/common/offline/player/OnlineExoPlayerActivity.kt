package co.valmera.app.ui.common.offline.player

import android.content.Context
import android.content.Intent
import co.valmera.app.data.model.videostore.content.ContentBaseModel
import co.valmera.app.ui.base.BaseActivity

class OnlineExoPlayerActivity : BaseActivity() {

    companion object {
        /** Plays [content] online; [sourceType] says which screen it is played from. */
        fun getIntent(context: Context, content: ContentBaseModel, sourceType: Int): Intent =
            Intent(context, OnlineExoPlayerActivity::class.java)
                .putExtra("PARAM_CONTENT_MODEL", content)
                .putExtra("PARAM_SOURCE_TYPE", sourceType)
    }
}
