/*
 * Checks the tutor's enquiry history screen against a local served API. One test answers the
 * history call and checks both the row text and the query the screen sends. The other leaves the
 * call unanswered and checks the failure toast. setUp stores a logged-in tutor session before each
 * test, so the screen opens with that role.
 */
package co.valmera.app.ui.tutor.enquiry.details.history

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.visibleTexts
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
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class EnquiryHistoryActivityTest {

    @get:Rule
    val app = ServedApp()

    @Before
    fun setUp() {
        val dataManager = (RuntimeEnvironment.getApplication() as ValmeraApplication).getApiDelegate()
        dataManager.setLoginMode(AppConstants.LoginMode.MODE_LOGGED_IN)
        dataManager.setUserType(AppConstants.UserType.TUTOR.value)
    }

    /**
     * Starts the screen with enquiry 5 and tutor 77 in its intent. The first test expects both
     * numbers back in the request path: 5 as the path segment and 77 as tutorId.
     */
    private fun open() = Robolectric.buildActivity(EnquiryHistoryActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), EnquiryHistoryActivity::class.java)
            .putExtra("PARAM_ENQUIRY_ID", 5).putExtra("ENQUIRY_CARETAKER_TUTOR_ID", 77)).setup().get()

    @Test
    fun tutorSeesTheHistoryOfAnEnquiry() {
        // The answer key names the method and path with .json but no query, while the path
        // actually sent carries limit and tutorId parameters.
        app.answer("GET/enquiries/5/history.json",
            """{"data": [{"title": "Status changed to Converted", "createdAt": "", "assignee": "Asha"}]}""")

        val screen = open()
        val list = screen.findViewById<RecyclerView>(R.id.rv_enquiry_history)
        // RecyclerView adds no rows until it is measured and laid out, so each poll does both
        // before counting children. One child matches the one history item answered.
        waitFor { list.measure(0, 0); list.layout(0, 0, 1000, 2000); list.childCount == 1 }

        assertTrue(visibleTexts(screen).toString(), visibleTexts(screen).containsAll(listOf("Status changed to Converted", "Asha")))
        assertTrue(app.server.requests.single().path, app.server.requests.single().path.startsWith("/enquiries/5/history?limit="))
        assertTrue(app.server.requests.single().path.endsWith("tutorId=77"))
    }

    @Test
    fun failedLoadIsShown() {
        // No answer is registered here, so the request fails and the screen is expected to toast a
        // message that begins with No answer for, then the method and path.
        open()
        waitFor { ShadowToast.getTextOfLatestToast() != null }

        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No answer for GET /enquiries/5/history"))
    }
}
