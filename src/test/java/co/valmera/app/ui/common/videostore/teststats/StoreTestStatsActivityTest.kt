/*
 * Reaches the test stats screen the way a student would. launch sets the user type to student and
 * opens course 12's content. It then clicks the course's one test and builds the stats activity
 * from the intent the content screen started. The stats request path is built from course id 12,
 * test id 34 and content id 56, all taken from that content item. One test answers the request and
 * checks the marks and rank shown; the other leaves it unanswered and uses retry to ask again.
 */
package co.valmera.app.ui.common.videostore.teststats

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.TextView
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.visibleTexts
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import co.valmera.app.ValmeraApplication
import co.valmera.app.ui.common.videostore.batchdetail.ContentActivity
import co.valmera.app.utils.AppConstants
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class StoreTestStatsActivityTest {

    @get:Rule
    val app = ServedApp()

    /** A student opens an attempted test with unlimited attempts in the course's content: its stats open. */
    private fun launch(): StoreTestStatsActivity {
        (RuntimeEnvironment.getApplication() as ValmeraApplication).getApiDelegate().setUserType(AppConstants.UserType.STUDENT.value)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO)
        // scoredMarks marks the test as attempted and totalAttempts -1 as unlimited; id 56 and
        // testId 34 end up in the stats path.
        app.answer("GET/v2/course/content/get.json", """{"data": {"courseContent": [{"id": 56, "type": 4, "name": "Algebra mock",
            "testId": 34, "totalAttempts": -1, "scoredMarks": 7}]}}""")
        // Opening the content screen also posts an event and fetches course 12, so both are
        // answered.
        app.answer("POST/v2/event/12.json", """{}""")
        app.answer("GET/v2/course/12.json", """{"data": {}}""")
        val content = Robolectric.buildActivity(ContentActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ContentActivity::class.java).putExtra("PARAM_COURSE_ID", 12)).setup().get()
        waitFor { visibleTexts(content).contains("Algebra mock") }
        content.findViewById<RecyclerView>(R.id.rv_content).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val next = shadowOf(content).nextStartedActivity
        assertEquals(StoreTestStatsActivity::class.java.name, next.component!!.className)
        return Robolectric.buildActivity(StoreTestStatsActivity::class.java, next).setup().get()
    }

    /**
     * Keeps only the stats calls, since the content screen's own requests reach the same server.
     */
    private fun statsRequests() = app.server.requests.filter { it.path.startsWith("/v2/course/content/testStats/") }

    @Test
    fun theTestsStatsAreAskedForTheCourseTestAndContentAndShown() {
        app.answer("GET/v2/course/content/testStats/12/34/56.json",
            """{"data": {"scoredMarks": 7, "maxMarks": 10, "rank": 3}}""")

        val screen = launch()
        // The loading dialog closing marks that the stats reply has been handled.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == false }

        // single() also proves the screen asked only once; the path order is course, then test,
        // then content.
        assertEquals("/v2/course/content/testStats/12/34/56", statsRequests().single().path)
        // A successful load shows no toast.
        assertEquals(null, ShadowToast.getTextOfLatestToast())
        // Marks are shown with two decimals, so 7 out of 10 reads "Marks: 7.00/10.00".
        assertTrue(visibleTexts(screen).toString(), visibleTexts(screen).containsAll(listOf("Algebra mock", "Marks: 7.00/10.00", "Rank: 3")))
    }

    @Test
    fun aFailedCallShowsTheServerMessageAndRetryAsksAgain() {
        val screen = launch()
        waitFor { ShadowToast.getTextOfLatestToast() != null }

        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("No answer for GET /v2/course/content/testStats/12/34/56"))
        val retry = screen.findViewById<TextView>(R.id.tv_retry)
        assertEquals(View.VISIBLE, retry.visibility)
        // Retry sends the same request again, so the count of stats calls reaches two.
        retry.performClick()
        waitFor { statsRequests().size == 2 }
        assertEquals(2, statsRequests().size)
    }
}
