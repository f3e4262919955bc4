package coursecontent

import android.content.Intent
import co.valmera.app.ProgramRun.Companion.visibleTexts
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ValmeraApplication
import co.valmera.app.ui.common.videostore.batchdetail.ContentActivity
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
import org.robolectric.shadows.ShadowToast
import stubs.server.ServerStandIn

/** The course content screen: ContentActivity hosts CourseContentFragment for the course of its Intent. */
@RunWith(RobolectricTestRunner::class)
class CourseContentFragmentTest {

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

    private fun open(courseId: Int) = Robolectric.buildActivity(ContentActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), ContentActivity::class.java).putExtra("PARAM_COURSE_ID", courseId))
        .setup().get()

    private fun contentRequests() = server.requests.filter { it.path.startsWith("/v2/course/content/get?") }

    @Test
    fun theCoursesTopFolderIsListedAndAFolderOpensItsOwnContent() {
        File(answers.root, "GET/v2/course/content/get.json").apply { parentFile!!.mkdirs() }
            .writeText("""{"data": {"courseContent": [{"id": 5, "type": 1, "name": "Chapter 1"}, {"id": 6, "type": 3, "name": "Notes"}]}}""")

        val screen = open(41)
        waitFor { visibleTexts(screen).contains("Chapter 1") }
        assertTrue(visibleTexts(screen).toString(), visibleTexts(screen).containsAll(listOf("Chapter 1", "Notes")))
        val top = contentRequests().single()
        assertTrue(top.path, top.path.contains("courseId=41") && !top.path.contains("folderId"))
        assertEquals("token-1", top.headers["x-access-token"])

        screen.findViewById<androidx.recyclerview.widget.RecyclerView>(co.april2019.ls.R.id.rv_content)
            .findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor { contentRequests().size == 2 }
        assertTrue(contentRequests()[1].path, contentRequests()[1].path.contains("folderId=5") && contentRequests()[1].path.contains("courseId=41"))
    }

    @Test
    fun aFailedContentCallShowsTheServerMessage() {
        File(answers.root, "GET/v2/course/42.json").apply { parentFile!!.mkdirs() }.writeText("""{"data": {}}""")
        open(42)
        waitFor { ShadowToast.getTextOfLatestToast() != null }

        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("No answer for GET /v2/course/content/get"))
    }
}
