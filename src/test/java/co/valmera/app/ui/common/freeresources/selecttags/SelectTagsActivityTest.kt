package co.valmera.app.ui.common.freeresources.selecttags

import android.app.Activity
import android.view.View
import android.widget.EditText
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ValmeraApplication
import co.valmera.app.utils.AppConstants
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
class SelectTagsActivityTest {

    @get:Rule
    val answers = TemporaryFolder()

    private val server = ServerStandIn()

    @Before
    fun setUp() {
        server.start(answers.root)
        System.setProperty("valmera.url", server.url())
        val dataManager = (RuntimeEnvironment.getApplication() as ValmeraApplication).getApiDelegate()
        dataManager.setAccessToken("token-1")
        dataManager.setLoginMode(AppConstants.LoginMode.MODE_LOGGED_IN)
    }

    @After
    fun tearDown() {
        System.clearProperty("valmera.url")
        server.shutdown()
    }

    private fun addTag(name: String): Activity {
        val screen = Robolectric.buildActivity(SelectTagsActivity::class.java).setup().get()
        screen.findViewById<EditText>(R.id.etTagName).setText(name)
        screen.findViewById<View>(R.id.btnAddTag).performClick()
        return screen
    }

    @Test
    fun tutorAddsATagAndGetsItBack() {
        File(answers.root, "POST/v2/tags.json").apply { parentFile!!.mkdirs() }
            .writeText("""{"data": {"tag": {"id": 21, "name": "Algebra"}}}""")

        val screen = addTag(" Algebra ")
        waitFor { screen.isFinishing }

        assertEquals("""{"name":"Algebra"}""", server.requests.single().body)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals(21, shadowOf(screen).resultIntent.getIntExtra(SelectTagsActivity.PARAM_TAG_ID, -1))
    }

    @Test
    fun emptyNameIsNotSentAndServerErrorIsShown() {
        addTag("  ")
        assertTrue(server.requests.isEmpty())

        val screen = addTag("Geometry")
        waitFor { ShadowToast.getTextOfLatestToast() != null }

        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No answer for POST /v2/tags"))
        assertEquals(false, screen.isFinishing)
    }
}
