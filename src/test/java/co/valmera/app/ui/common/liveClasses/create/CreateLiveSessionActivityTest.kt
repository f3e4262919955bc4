/*
 * create() opens the screen through the deeplink with course 31, a second argument 1 and an
 * optional stack name, then types the title. By default the class is posted to /v2/live/create/new
 * with the title, the course as entityId, and a folder chosen through GlobalFolderActivity. With
 * the agora stack the class goes to /v2/live/classes/createSession instead. Success finishes the
 * screen with RESULT_OK. A blank title sends nothing, and a missing server answer is toasted while
 * the screen stays open.
 */
package co.valmera.app.ui.common.liveClasses.create

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import co.valmera.app.ValmeraApplication
import co.valmera.app.openByDeeplink
import co.valmera.app.ui.common.liveClasses.GlobalFolderActivity
import co.valmera.app.utils.AppConstants
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A tutor creates a live class of a course on the screen that the SCREEN_CREATE_LIVE_SESSION deeplink opens. */
@RunWith(RobolectricTestRunner::class)
class CreateLiveSessionActivityTest {

    @get:Rule
    val app = ServedApp()

    @Before
    fun setUp() {
        val dataManager = (RuntimeEnvironment.getApplication() as ValmeraApplication).getApiDelegate()
        dataManager.setLoginMode(AppConstants.LoginMode.MODE_LOGGED_IN)
        dataManager.setUserType(AppConstants.UserType.TUTOR.value)
    }

    private fun create(title: String, stack: String? = null): CreateLiveSessionActivity {
        // The stack is the deeplink's fourth argument; null keeps the create/new path, while agora
        // sends the class to createSession.
        val screen = openByDeeplink<CreateLiveSessionActivity>("SCREEN_CREATE_LIVE_SESSION", "31", "1", stack)
        screen.findViewById<EditText>(R.id.et_live_title).setText(title)
        return screen
    }

    @Test
    fun aTutorPicksTheRecordingsFolderAndGoesLive() {
        app.answer("POST/v2/live/create/new.json", """{"data": {}}""")
        val screen = create("Algebra revision")

        screen.findViewById<View>(R.id.tv_live_folder).performClick()
        // The folder field starts GlobalFolderActivity for a result, passing course 31 in
        // PARAM_COURSE_IDS as a one-item list.
        val picker = shadowOf(screen).nextStartedActivityForResult
        assertEquals(GlobalFolderActivity::class.java.name, picker.intent.component!!.className)
        assertEquals(arrayListOf(31), picker.intent.getIntegerArrayListExtra(GlobalFolderActivity.PARAM_COURSE_IDS))
        // The picker's reply is faked with folder 62 and its name; the name appears in the folder
        // field and the id is sent as parentFolderId.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().putExtra(GlobalFolderActivity.PARAM_FOLDER_ID, 62).putExtra(GlobalFolderActivity.PARAM_FOLDER_NAME, "Doubt classes"))
        assertEquals("Doubt classes", screen.findViewById<TextView>(R.id.tv_live_folder).text.toString())

        screen.findViewById<View>(R.id.btn_create_live_session).performClick()
        waitFor { screen.isFinishing }

        val sent = app.server.requests.single()
        assertEquals("/v2/live/create/new", sent.path)
        val body = JsonParser.parseString(sent.body).asJsonObject
        // All three fields are read as strings: course 31 arrives as entityId and folder 62 as
        // parentFolderId.
        assertEquals(listOf("Algebra revision", "31", "62"), listOf(body["title"].asString, body["entityId"].asString, body["parentFolderId"].asString))
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    @Test
    fun anUntitledClassIsNotSentAndAFailureIsShown() {
        // A single space counts as no title, so the click sends no request.
        val screen = create(" ")
        screen.findViewById<View>(R.id.btn_create_live_session).performClick()
        assertTrue(app.server.requests.isEmpty())

        // With a real title the request is made, but it fails because no answer is registered.
        screen.findViewById<EditText>(R.id.et_live_title).setText("Algebra revision")
        screen.findViewById<View>(R.id.btn_create_live_session).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }

        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No answer for POST /v2/live/create/new"))
        assertEquals(false, screen.isFinishing)
    }

    @Test
    fun anAgoraClassIsCreatedAsALiveClass() {
        app.answer("POST/v2/live/classes/createSession.json", """{"data": {}}""")
        // No folder is picked on this path; only the title in the createSession body is checked.
        val screen = create("Algebra revision", "agora")

        screen.findViewById<View>(R.id.btn_create_live_session).performClick()
        waitFor { screen.isFinishing }

        val sent = app.server.requests.single()
        assertEquals("/v2/live/classes/createSession", sent.path)
        assertEquals("Algebra revision", JsonParser.parseString(sent.body).asJsonObject["title"].asString)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }
}
