/*
 * Drives the course content screen under Robolectric against the ServedApp rule, whose server
 * replies with the JSON registered through app.answer and records every request it receives. Each
 * test opens ContentActivity for a course id and uses waitFor until the screen or the request log
 * reaches the expected state. It then checks what was drawn and what was asked for.
 * contentRequests narrows the log to content fetches, so their count and order show which folder
 * each fetch named. The cases are the top-level listing with a folder opened from it, a student's
 * test access check, and the toast for an unanswered content call.
 */
package coursecontent

import android.Manifest
import android.content.Intent
import co.valmera.app.ProgramRun.Companion.visibleTexts
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import co.valmera.app.ValmeraApplication
import co.valmera.app.ui.common.videostore.batchdetail.ContentActivity
import co.valmera.app.utils.AppConstants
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

/** The course content screen: ContentActivity hosts CourseContentFragment for the course of its Intent. */
@RunWith(RobolectricTestRunner::class)
class CourseContentFragmentTest {

    @get:Rule
    val app = ServedApp()

    /**
     * Runs the activity through setup with the course id under PARAM_COURSE_ID and returns it.
     * That id must appear as courseId in every content request.
     */
    private fun open(courseId: Int) = Robolectric.buildActivity(ContentActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), ContentActivity::class.java).putExtra("PARAM_COURSE_ID", courseId))
        .setup().get()

    /**
     * The path prefix includes the query mark, so other calls such as the tb-access check stay out
     * of the list. single() and the index below therefore count only content fetches.
     */
    private fun contentRequests() = app.server.requests.filter { it.path.startsWith("/v2/course/content/get?") }

    @Test
    fun theCoursesTopFolderIsListedAndAFolderOpensItsOwnContent() {
        // The key carries no query string, so this one reply serves the top-level fetch and later
        // also the folder fetch.
        app.answer("GET/v2/course/content/get.json",
            """{"data": {"courseContent": [{"id": 5, "type": 1, "name": "Chapter 1"}, {"id": 6, "type": 3, "name": "Notes"}]}}""")

        val screen = open(41)
        // The rows fill in after the reply arrives, so the test waits for the first name before
        // reading the views.
        waitFor { visibleTexts(screen).contains("Chapter 1") }
        assertTrue(visibleTexts(screen).toString(), visibleTexts(screen).containsAll(listOf("Chapter 1", "Notes")))
        val top = contentRequests().single()
        // The top level is asked for by course alone, with no folderId parameter.
        assertTrue(top.path, top.path.contains("courseId=41") && !top.path.contains("folderId"))
        // The rule's default token, token-1, must reach the server in the x-access-token header.
        assertEquals("token-1", top.headers["x-access-token"])

        // Row 0 is Chapter 1, the item with id 5.
        screen.findViewById<androidx.recyclerview.widget.RecyclerView>(co.april2019.ls.R.id.rv_content)
            .findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor { contentRequests().size == 2 }
        // Opening the folder sends its id 5 together with the same course id 41.
        assertTrue(contentRequests()[1].path, contentRequests()[1].path.contains("folderId=5") && contentRequests()[1].path.contains("courseId=41"))
    }

    @Test
    fun aStudentsTestbookTestAsksTheServerForTheirAccessFirst() {
        (RuntimeEnvironment.getApplication() as ValmeraApplication).getApiDelegate().setUserType(AppConstants.UserType.STUDENT.value)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO)
        // One test item: content id 7 and testId 70, which the access request must carry.
        app.answer("GET/v2/course/content/get.json",
            """{"data": {"courseContent": [{"id": 7, "type": 4, "name": "Mock 1", "typeOfTest": 5, "testId": 70}]}}""")

        val screen = open(41)
        waitFor { visibleTexts(screen).contains("Mock 1") }
        screen.findViewById<androidx.recyclerview.widget.RecyclerView>(co.april2019.ls.R.id.rv_content)
            .findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor { app.server.requests.any { it.path.startsWith("/v2/course/tb/subscribed-test/tb-access?") } }

        val access = app.server.requests.first { it.path.startsWith("/v2/course/tb/subscribed-test/tb-access?") }
        // The access check names the test 70, the course 41 and the clicked content item 7.
        assertTrue(access.path, access.path.contains("testId=70") && access.path.contains("courseId=41") && access.path.contains("contentId=7"))
    }

    @Test
    fun aFailedContentCallShowsTheServerMessage() {
        // Only an unrelated course path is answered, so the content fetch gets the rule's "No
        // answer for GET ..." failure, which the screen must show as a toast.
        app.answer("GET/v2/course/42.json", """{"data": {}}""")
        open(42)
        waitFor { ShadowToast.getTextOfLatestToast() != null }

        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("No answer for GET /v2/course/content/get"))
    }
}
