package co.valmera.app.ui.tutor.batchdetails.announcements.view

import android.app.Activity
import android.content.Intent
import android.widget.Button
import android.widget.EditText
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.visibleTexts
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ValmeraApplication
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.ServerStandIn

@RunWith(RobolectricTestRunner::class)
class AnnouncementPreviewActivityTest {

    @get:Rule
    val answers = TemporaryFolder()

    private val server = ServerStandIn()

    @Before
    fun setUp() {
        server.start(answers.root)
        System.setProperty("valmera.url", server.url())
        (RuntimeEnvironment.getApplication() as ValmeraApplication).getApiDelegate().setAccessToken("token-1")
    }

    @After
    fun tearDown() {
        System.clearProperty("valmera.url")
        server.shutdown()
    }

    private fun answer(path: String, json: String) {
        File(answers.root, path).apply { parentFile!!.mkdirs() }.writeText(json)
    }

    private fun toast(): String? {
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    private fun launch() = Robolectric.buildActivity(AnnouncementPreviewActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), AnnouncementPreviewActivity::class.java)
            .putExtra("param_announcement_id", 7).putExtra("PARAM_COURSE_ID", 3)
            .putExtra("param_description", "Exam on Friday").putExtra("param_attribution", "Ravi")
            .putExtra("param_date", "2024-01-05T10:00:00.000Z")).setup().get()

    @Test
    fun anAnnouncementIsShownAndEdited() {
        answer("POST/v1/announcement/update.json", """{"message": "ok"}""")
        val screen = launch()

        assertTrue(visibleTexts(screen).toString(), visibleTexts(screen).contains("Exam on Friday"))
        assertTrue(visibleTexts(screen).any { it.startsWith("By Ravi at ") })
        screen.findViewById<EditText>(R.id.et_announcement_description).setText("Exam moved to Monday")
        screen.findViewById<Button>(R.id.btn_save_announcement).performClick()
        waitFor { screen.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("Exam moved to Monday", shadowOf(screen).resultIntent.getStringExtra("param_description"))
        assertEquals("""{"toDelete":0,"announcementId":7,"description":"Exam moved to Monday"}""", server.requests.single().body)
    }

    @Test
    fun aFailedDeleteIsShownAndASuccessfulOneClosesTheScreen() {
        val screen = launch()
        screen.findViewById<Button>(R.id.btn_delete_announcement).performClick()
        assertTrue(toast()!!.startsWith("No answer for POST /v1/announcement/update"))
        assertTrue(!screen.isFinishing)

        answer("POST/v1/announcement/update.json", """{"message": "ok"}""")
        screen.findViewById<Button>(R.id.btn_delete_announcement).performClick()
        waitFor { screen.isFinishing }
        assertTrue(screen.isFinishing)
        assertEquals("""{"toDelete":1,"announcementId":7}""", server.requests.last().body)
    }
}
