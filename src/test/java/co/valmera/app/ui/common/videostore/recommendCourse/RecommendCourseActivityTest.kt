package co.valmera.app.ui.common.videostore.recommendCourse

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.visibleTexts
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.videostore.recommendCourse.RecommendUser
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import stubs.server.ServerStandIn

@RunWith(RobolectricTestRunner::class)
class RecommendCourseActivityTest {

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

    private fun send(): RecommendCourseActivity {
        val asha = RecommendUser().apply { id = "7"; name = "Asha" }
        val screen = Robolectric.buildActivity(RecommendCourseActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), RecommendCourseActivity::class.java)
                .putExtra("PARAM_COURSE_ID", 41).putParcelableArrayListExtra("PARAM_LIST", arrayListOf(asha))).setup().get()
        screen.findViewById<RecyclerView>(R.id.rv_recipients).apply { measure(0, 0); layout(0, 0, 1000, 500) }
        assertTrue(visibleTexts(screen).toString(), visibleTexts(screen).contains("Asha"))
        screen.findViewById<EditText>(R.id.et_title).setText("Try this")
        screen.findViewById<EditText>(R.id.et_message).setText("A good course")
        screen.findViewById<CheckBox>(R.id.cb_send_sms).isChecked = true
        screen.findViewById<View>(R.id.btn_send).performClick()
        return screen
    }

    @Test
    fun theCourseIsRecommendedToTheChosenUsers() {
        answer("POST/v2/course/recommend.json", """{"message": "Recommended"}""")

        val screen = send()
        waitFor { screen.isFinishing }

        assertEquals("""{"courseId":41,"title":"Try this","message":"A good course","sendSMS":1,"studentIds":[7]}""",
            server.requests.single().body)
        assertTrue(screen.isFinishing)
        assertEquals("Recommended", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aFailedSendKeepsTheScreenOpen() {
        val screen = send()
        waitFor { server.requests.isNotEmpty() }
        waitFor(1) { false }

        assertFalse(screen.isFinishing)
    }
}
