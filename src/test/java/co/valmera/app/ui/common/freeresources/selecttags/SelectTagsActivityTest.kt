/*
 * Tests the tag creator reached the way a card or push reaches it: through DeepLinkActivity with
 * SCREEN_SELECT_TAGS. addTag() routes, builds the started screen, types a name and presses add. A
 * trimmed name is posted to /v2/tags, and the returned tag id comes back with RESULT_OK. A blank
 * name sends nothing, and a missing server answer shows a toast while the screen stays open.
 */
package co.valmera.app.ui.common.freeresources.selecttags

import android.app.Activity
import android.view.View
import android.widget.EditText
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import co.valmera.app.ValmeraApplication
import co.valmera.app.utils.AppConstants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import app.deeplink.DeeplinkRouter
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.ui.common.deeplink.DeepLinkActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SelectTagsActivityTest {

    @get:Rule
    val app = ServedApp()

    @Before
    fun setUp() {
        val dataManager = (RuntimeEnvironment.getApplication() as ValmeraApplication).getApiDelegate()
        dataManager.setLoginMode(AppConstants.LoginMode.MODE_LOGGED_IN)
    }

    /** As a card or push opens the screen: SCREEN_SELECT_TAGS through DeepLinkActivity. */
    private fun addTag(name: String): Activity {
        // Only the screen name is set; the resolved intent then opens the router just as a real
        // deeplink would.
        val deeplink = DeeplinkRouter.resolveIntent(RuntimeEnvironment.getApplication(), DeeplinkModel().apply { screen = "SCREEN_SELECT_TAGS" })
        val router = Robolectric.buildActivity(DeepLinkActivity::class.java, deeplink).setup().get()
        // The tag screen is built from the intent the router started, so it receives whatever
        // extras routing put there.
        val screen = Robolectric.buildActivity(SelectTagsActivity::class.java, shadowOf(router).nextStartedActivity).setup().get()
        screen.findViewById<EditText>(R.id.etTagName).setText(name)
        screen.findViewById<View>(R.id.btnAddTag).performClick()
        return screen
    }

    @Test
    fun tutorAddsATagAndGetsItBack() {
        app.answer("POST/v2/tags.json",
            """{"data": {"tag": {"id": 21, "name": "Algebra"}}}""")

        // Spaces around the name are trimmed before sending: " Algebra " goes out as
        // {"name":"Algebra"}.
        val screen = addTag(" Algebra ")
        waitFor { screen.isFinishing }

        assertEquals("""{"name":"Algebra"}""", app.server.requests.single().body)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // The id 21 comes from data.tag.id in the reply.
        assertEquals(21, shadowOf(screen).resultIntent.getIntExtra(SelectTagsActivity.PARAM_TAG_ID, -1))
    }

    @Test
    fun emptyNameIsNotSentAndServerErrorIsShown() {
        // Two spaces count as empty after trimming, so no request reaches the server.
        addTag("  ")
        assertTrue(app.server.requests.isEmpty())

        // A second screen is opened in the same test; Geometry has no registered answer, so the
        // post fails.
        val screen = addTag("Geometry")
        waitFor { ShadowToast.getTextOfLatestToast() != null }

        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No answer for POST /v2/tags"))
        assertEquals(false, screen.isFinishing)
    }
}
