/*
 * Opens AnnouncementPreviewActivity the way a home card or push would, through DeepLinkActivity,
 * then checks editing and deleting. launch() resolves a deeplink model to an intent, runs the
 * router screen and builds the preview from the intent the router started, so the extras come from
 * the routing code rather than from the test. Edit and delete both post to the same update call
 * and differ in the toDelete value and the fields of the body.
 */
package co.valmera.app.ui.tutor.batchdetails.announcements.view

import android.app.Activity
import app.deeplink.DeeplinkRouter
import android.widget.Button
import android.widget.EditText
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.visibleTexts
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.ui.common.deeplink.DeepLinkActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AnnouncementPreviewActivityTest {

    @get:Rule
    val app = ServedApp()

    /**
     * Waits for any toast and returns the newest one's text, or null if none appeared.
     */
    private fun toast(): String? {
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    /** An announcement as a home card or a push opens it: through the deeplink screen (announcement 7 of course 3, its text, author and date). */
    private fun launch(): AnnouncementPreviewActivity {
        // resolveIntent turns the model into the intent DeepLinkActivity is started with.
        val deeplink = DeeplinkRouter.resolveIntent(RuntimeEnvironment.getApplication(),
            DeeplinkModel().apply { screen = "SCREEN_ANNOUNCEMENT_PREVIEW"; paramOne = "7"; paramTwo = "3"
                paramThree = "Exam on Friday"; paramFour = "Ravi"; paramFive = "2024-01-05T10:00:00.000Z" })
        val router = Robolectric.buildActivity(DeepLinkActivity::class.java, deeplink).setup().get()
        // nextStartedActivity takes the intent the router started, which then opens the preview.
        return Robolectric.buildActivity(AnnouncementPreviewActivity::class.java, shadowOf(router).nextStartedActivity).setup().get()
    }

    @Test
    fun anAnnouncementIsShownAndEdited() {
        app.answer("POST/v1/announcement/update.json", """{"message": "ok"}""")
        val screen = launch()

        assertTrue(visibleTexts(screen).toString(), visibleTexts(screen).contains("Exam on Friday"))
        // The time after "at " is formatted by the screen, so only the prefix is fixed.
        assertTrue(visibleTexts(screen).any { it.startsWith("By Ravi at ") })
        screen.findViewById<EditText>(R.id.et_announcement_description).setText("Exam moved to Monday")
        screen.findViewById<Button>(R.id.btn_save_announcement).performClick()
        // The screen finishing is the sign the update was answered.
        waitFor { screen.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("Exam moved to Monday", shadowOf(screen).resultIntent.getStringExtra("param_description"))
        // Compared as a string, so key order matters: toDelete 0, announcementId 7 from paramOne,
        // then the new description.
        assertEquals("""{"toDelete":0,"announcementId":7,"description":"Exam moved to Monday"}""", app.server.requests.single().body)
    }

    @Test
    fun aFailedDeleteIsShownAndASuccessfulOneClosesTheScreen() {
        val screen = launch()
        // No answer is registered yet, so this first delete fails and the screen must stay open.
        screen.findViewById<Button>(R.id.btn_delete_announcement).performClick()
        assertTrue(toast()!!.startsWith("No answer for POST /v1/announcement/update"))
        assertTrue(!screen.isFinishing)

        // Registering the answer after the failure lets the same screen retry without being
        // rebuilt.
        app.answer("POST/v1/announcement/update.json", """{"message": "ok"}""")
        screen.findViewById<Button>(R.id.btn_delete_announcement).performClick()
        waitFor { screen.isFinishing }
        assertTrue(screen.isFinishing)
        // The delete body has toDelete 1 and no description, and is the last of the two recorded
        // requests.
        assertEquals("""{"toDelete":1,"announcementId":7}""", app.server.requests.last().body)
    }
}
