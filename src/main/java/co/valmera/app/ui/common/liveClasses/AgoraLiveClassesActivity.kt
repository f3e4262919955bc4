package co.valmera.app.ui.common.liveClasses

import android.os.Bundle
import app.liveclass.presenter.LiveStreamContentFragment
import co.valmera.app.ui.base.BaseActivity

/** A course's live classes: the course id and type in the extras under LiveClassPresenter's PARAM_ID and PARAM_TYPE. */
class AgoraLiveClassesActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreation restores the fragment itself. The extras go to it unchanged as arguments.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .add(android.R.id.content, LiveStreamContentFragment().apply { arguments = intent.extras }).commit()
    }
}
