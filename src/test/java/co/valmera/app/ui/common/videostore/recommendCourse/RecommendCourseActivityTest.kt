/*
 * Recommends course 41 to users picked on the receipt screen. send() is shared by both tests. It
 * serves the user list and picks the first user. It then hands the pick back to the course screen,
 * fills in the title and message, ticks SMS and presses send. Each test then either registers or
 * leaves out the answer for the POST.
 */
package co.valmera.app.ui.common.videostore.recommendCourse

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.visibleTexts
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import co.valmera.app.deeplinkIntent
import co.valmera.app.ui.common.videostore.recommendCourse.selectReceipt.RecommendReceiptActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Recommending a course, opened by the SCREEN_RECOMMEND_COURSE deeplink, to users picked on its receipt screen. */
@RunWith(RobolectricTestRunner::class)
class RecommendCourseActivityTest {

    @get:Rule
    val app = ServedApp()

    /**
     * Measuring and laying out makes the rows, so view holders and visible texts exist.
     */
    private fun RecyclerView.layOut() = apply { measure(0, 0); layout(0, 0, 1000, 1000) }

    private fun send(): RecommendCourseActivity {
        // User ids arrive as the strings "7" and "8", while the send body carries the picked id as
        // the number 7.
        app.answer("GET/v2/course/recommend/users.json", """{"data": {"users": [{"id": "7", "name": "Asha"}, {"id": "8", "name": "Ravi"}]}}""")
        val screen = Robolectric.buildActivity(RecommendCourseActivity::class.java, deeplinkIntent("SCREEN_RECOMMEND_COURSE", "41")).setup().get()
        screen.findViewById<View>(R.id.btn_pick_recipients).performClick()
        val pick = shadowOf(screen).nextStartedActivity
        assertEquals(RecommendReceiptActivity::class.java.name, pick.component!!.className)
        val receipt = Robolectric.buildActivity(RecommendReceiptActivity::class.java, pick).setup().get()
        val users = receipt.findViewById<RecyclerView>(R.id.rv_items)
        waitFor { users.adapter?.itemCount == 2 }
        // The user list is asked for with course 41 and is the only request before sending.
        assertTrue(app.server.requests.single().path.contains("recommendCourseId=41"))
        // Picks Asha at position 0; Ravi stays unpicked, which the visible-text check below
        // confirms.
        users.layOut().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        receipt.findViewById<View>(R.id.btn_done).performClick()
        // Hands the receipt screen's result to the course screen, as Android would after the
        // receipt screen finished.
        shadowOf(screen).receiveResult(pick, shadowOf(receipt).resultCode, shadowOf(receipt).resultIntent)

        screen.findViewById<RecyclerView>(R.id.rv_recipients).layOut()
        assertTrue(visibleTexts(screen).toString(), visibleTexts(screen).contains("Asha") && !visibleTexts(screen).contains("Ravi"))
        screen.findViewById<EditText>(R.id.et_title).setText("Try this")
        screen.findViewById<EditText>(R.id.et_message).setText("A good course")
        // Ticking SMS becomes "sendSMS":1 in the body.
        screen.findViewById<CheckBox>(R.id.cb_send_sms).isChecked = true
        screen.findViewById<View>(R.id.btn_send).performClick()
        return screen
    }

    @Test
    fun theCourseIsRecommendedToThePickedUsers() {
        // Registered before send() is called, because the POST goes out as soon as send is
        // pressed.
        app.answer("POST/v2/course/recommend.json", """{"message": "Recommended"}""")

        val screen = send()
        waitFor { screen.isFinishing }

        // The body holds courseId 41 from the deeplink, the typed title and message, the SMS flag
        // and the ids of picked users only.
        assertEquals("""{"courseId":41,"title":"Try this","message":"A good course","sendSMS":1,"studentIds":[7]}""",
            app.server.requests.last().body)
        assertTrue(screen.isFinishing)
        assertEquals("Recommended", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aFailedSendKeepsTheScreenOpen() {
        val screen = send()
        // The two requests are the user list and the unanswered POST.
        waitFor { app.server.requests.size == 2 }
        // The condition never holds, so this only lets time pass before checking that the failure
        // did not close the screen.
        waitFor(1) { false }

        assertFalse(screen.isFinishing)
    }
}
