package co.valmera.app.ui.common.videostore.recommendCourse

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.visibleTexts
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import co.valmera.app.data.model.videostore.recommendCourse.RecommendUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RecommendCourseActivityTest {

    @get:Rule
    val app = ServedApp()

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
        app.answer("POST/v2/course/recommend.json", """{"message": "Recommended"}""")

        val screen = send()
        waitFor { screen.isFinishing }

        assertEquals("""{"courseId":41,"title":"Try this","message":"A good course","sendSMS":1,"studentIds":[7]}""",
            app.server.requests.single().body)
        assertTrue(screen.isFinishing)
        assertEquals("Recommended", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aFailedSendKeepsTheScreenOpen() {
        val screen = send()
        waitFor { app.server.requests.isNotEmpty() }
        waitFor(1) { false }

        assertFalse(screen.isFinishing)
    }
}
