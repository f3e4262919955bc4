/*
 * The folder label opens GlobalFolderActivity with this course's id and the folder picked so far,
 * and its result sets folderId and the label. The create button sends the trimmed title, course
 * id, course type and folderId to the presenter. The presenter answers through one of two created
 * callbacks, and both end the screen with RESULT_OK. The other view callbacks do nothing here.
 */
package co.valmera.app.ui.common.liveClasses.create

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import app.telrania.LiveSessionPresenter
import app.telrania.LiveSessionView
import co.april2019.ls.R
import co.valmera.app.data.model.antmedia.CreateSessionErrorModel
import co.valmera.app.data.model.antmedia.createSessionRM.CreateData
import co.valmera.app.data.model.antmedia.getExistingSession.ExistingData
import co.valmera.app.data.model.liveClasses.AssigneeData
import co.valmera.app.data.model.liveClasses.CreateLiveSessionResponseModel
import co.valmera.app.data.model.liveClasses.LiveDataResponseModel
import co.valmera.app.data.model.liveClasses.SessionResponse
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.common.liveClasses.GlobalFolderActivity
import javax.inject.Inject

/**
 * A tutor creates a live session of a course (PARAM_COURSE_ID, PARAM_COURSE_TYPE) now: its title and the course's
 * live folder (picked in GlobalFolderActivity) that keeps its recording; the session is created on the server, as an
 * Agora live class where PARAM_STACK_TYPE is "agora".
 */
class CreateLiveSessionActivity : BaseActivity(), LiveSessionView {

    @Inject
    lateinit var presenter: LiveSessionPresenter<LiveSessionView>

    /**
     * Stays -1 until a folder is picked, and is sent as -1 if none is.
     */
    private var folderId: Int = -1

    /**
     * Registered as a field initializer so it exists before the activity starts, as the activity
     * result API requires.
     */
    private val folderPicker = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
        // A result without the extra gives -1.
        folderId = result.data?.getIntExtra(GlobalFolderActivity.PARAM_FOLDER_ID, -1) ?: -1
        findViewById<TextView>(R.id.tv_live_folder).text = result.data?.getStringExtra(GlobalFolderActivity.PARAM_FOLDER_NAME)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_live_session)
        mActivityComponent.inject(this)
        presenter.attachView(this)
        intent.getStringExtra(PARAM_STACK_TYPE)?.let { presenter.setTitle(it) }
        // Is -1 when the intent has no PARAM_COURSE_ID.
        val courseId = intent.getIntExtra(PARAM_COURSE_ID, -1)
        findViewById<TextView>(R.id.tv_live_folder).setOnClickListener {
            // The single course goes as a one-element list because the picker takes a list of
            // course ids.
            folderPicker.launch(Intent(this, GlobalFolderActivity::class.java)
                .putIntegerArrayListExtra(GlobalFolderActivity.PARAM_COURSE_IDS, arrayListOf(courseId))
                .putExtra(GlobalFolderActivity.PARAM_SELECTED_FOLDER_ID, folderId))
        }
        findViewById<TextView>(R.id.btn_create_live_session).setOnClickListener {
            val title = findViewById<EditText>(R.id.et_live_title).text.toString().trim()
            // An empty title sends nothing. The course id is sent both as the one-element id array
            // and on its own. Course type defaults to -1, the arguments in between are fixed
            // values, and folderId comes last.
            if (title.isNotEmpty()) presenter.createSession(intArrayOf(courseId), courseId, intent.getIntExtra(PARAM_COURSE_TYPE, -1),
                title, null, 0, 0, false, -1, false, false, null, folderId)
        }
    }

    /**
     * Either creation callback closes the screen the same way, so the caller sees RESULT_OK
     * whichever one the presenter uses.
     */
    override fun onLiveSessionCreated(createLiveSessionResponseModel: CreateLiveSessionResponseModel?) {
        setResult(RESULT_OK)
        finish()
    }

    override fun onSessionCreated(createdData: CreateData?) {
        setResult(RESULT_OK)
        finish()
    }

    /**
     * These LiveSessionView callbacks have no effect on this screen.
     */
    override fun showAssignees(courseAssignee: ArrayList<AssigneeData>?) {}
    override fun onSessionResponse(response: SessionResponse?) {}
    override fun onRequestStarted() {}
    override fun showCreateError(error: CreateSessionErrorModel?) {}
    override fun showLiveData(response: LiveDataResponseModel?) {}
    override fun onNoSession() {}
    override fun onExistingSession(existingData: ExistingData?) {}

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    companion object {
        const val PARAM_COURSE_ID = "PARAM_COURSE_ID"
        const val PARAM_COURSE_TYPE = "PARAM_COURSE_TYPE"
        const val PARAM_STACK_TYPE = "PARAM_STACK_TYPE"
    }
}
