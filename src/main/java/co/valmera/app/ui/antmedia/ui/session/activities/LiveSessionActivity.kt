/*
 * The stored user type is read once: it sets the tutor flag on LiveSessionViewModel and host mode
 * on JoinSessionViewModel. Both join answers, the old one and the v3 one, lead to the three
 * panels, and a join error is shown as a toast. The observers are registered before the early
 * return, so a recreated activity still gets the LiveData values, but the join is sent only on a
 * fresh start.
 */
package co.valmera.app.ui.antmedia.ui.session.activities

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.livechat.ChatFragment
import app.livechat.LiveSessionFragment
import app.livechat.RoomFragment
import app.meeting.JoinSessionViewModel
import app.meeting.LiveSessionViewModel
import co.april2019.ls.R
import co.valmera.app.data.model.common.deeplink.ParamList
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.utils.AppConstants

/**
 * The live room of a session (PARAM_SESSION_ID, PARAM_ENTITY_NAME): joins it through JoinSessionViewModel (a tutor
 * as its host), then shows the session's panel, its chat and the people in the room. The media is the 100ms
 * SDK's, a stand-in here.
 */
class LiveSessionActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_live_session)
        mActivityComponent.inject(this)
        val tutor = dataManager.emptyOrNot == AppConstants.UserType.TUTOR.value
        // This ViewModel uses the default factory, unlike JoinSessionViewModel, which needs the
        // injected viewModelFactory.
        ViewModelProvider(this)[LiveSessionViewModel::class.java].isTutorUser = tutor
        val join = ViewModelProvider(this, viewModelFactory)[JoinSessionViewModel::class.java]
        join.joinResponse.observe(this) { showPanels() }
        join.joinResponseV3.observe(this) { showPanels() }
        join.joinError.observe(this) { showToastMessage(it.message) }
        if (savedInstanceState != null) return
        join.displayName = dataManager.getUserName().orEmpty()
        join.isHostMode = tutor
        join.joinSession(ParamList().apply {
            // A missing extra gives -1 as the session id, and a missing entity name gives null.
            sessionId = intent.getIntExtra(PARAM_SESSION_ID, -1)
            entityName = intent.getStringExtra(PARAM_ENTITY_NAME)
        })
    }

    private fun showPanels() {
        // Both join LiveData can fire, and they fire again after recreation; when fragments
        // already exist, the panels are not added a second time.
        if (supportFragmentManager.fragments.isNotEmpty()) return
        supportFragmentManager.beginTransaction()
            .add(R.id.fl_live_stream, LiveSessionFragment.newInstance())
            .add(R.id.fl_live_chat, ChatFragment.newInstance())
            .add(R.id.fl_live_people, RoomFragment.newInstance())
            .commit()
    }

    companion object {
        const val PARAM_SESSION_ID = "PARAM_SESSION_ID"
        const val PARAM_ENTITY_NAME = "PARAM_ENTITY_NAME"
    }
}
