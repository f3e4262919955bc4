package co.valmera.app.ui.common.videostore.editCourse

import android.content.Intent
import android.view.View
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ValmeraApplication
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
import stubs.server.ServerStandIn

@RunWith(RobolectricTestRunner::class)
class EditCourseActivityTest {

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

    private fun serve(path: String, json: String) = File(answers.root, path).apply { parentFile!!.mkdirs() }.writeText(json)

    @Test
    fun theCoursesOverviewThenTheCategoriesAreAsked() {
        serve("GET/v2/course/31.json", """{"data": {}}""")
        serve("GET/v2/course/categoryList/get.json", """{"data": {"categories": []}}""")

        val screen = Robolectric.buildActivity(EditCourseActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), EditCourseActivity::class.java).putExtra("PARAM_COURSE_ID", 31)).setup().get()
        waitFor { screen.findViewById<View>(R.id.tv_empty).visibility == View.VISIBLE }

        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.tv_empty).visibility)
        val paths = server.requests.map { it.path }
        assertTrue(paths.toString(), paths[0].startsWith("/v2/course/31?isTestSeries=false") && paths[1].startsWith("/v2/course/categoryList/get"))
    }
}
