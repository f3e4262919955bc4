package co.valmera.app.ui.common.videostore.editCourse

import android.content.Intent
import android.view.View
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EditCourseActivityTest {

    @get:Rule
    val app = ServedApp()

    @Test
    fun theCoursesOverviewThenTheCategoriesAreAsked() {
        app.answer("GET/v2/course/31.json", """{"data": {}}""")
        app.answer("GET/v2/course/categoryList/get.json", """{"data": {"categories": []}}""")

        val screen = Robolectric.buildActivity(EditCourseActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), EditCourseActivity::class.java).putExtra("PARAM_COURSE_ID", 31)).setup().get()
        waitFor { screen.findViewById<View>(R.id.tv_empty).visibility == View.VISIBLE }

        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.tv_empty).visibility)
        val paths = app.server.requests.map { it.path }
        assertTrue(paths.toString(), paths[0].startsWith("/v2/course/31?isTestSeries=false") && paths[1].startsWith("/v2/course/categoryList/get"))
    }
}
