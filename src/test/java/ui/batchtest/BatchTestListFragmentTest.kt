/*
 * Renders BatchTestListFragment in a bare BaseActivity with two StudentBatchTest items parsed from
 * JSON, lays out its list by hand, and checks the rows and the line chart. The first test has
 * scored marks and a start time. The second has an end time and no scored marks, so its row must
 * read Absent with an end line. Expected dates go through DateUtils2.formatDateTime, so they
 * follow the same zone and locale as the screen.
 */
package ui.batchtest

import androidx.recyclerview.widget.RecyclerView
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.visibleTexts
import co.valmera.app.ServedApp
import co.valmera.app.data.model.student.dashboard.StudentBatchTest
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.utils.DateUtils2
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.LineData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** No screen of the tree opens a student's batch tests list yet: it is shown in a plain screen with the tests it is given. */
@RunWith(RobolectricTestRunner::class)
class BatchTestListFragmentTest {

    /** Nothing here calls the server, but the app's graph needs its address to build. */
    @get:Rule
    val app = ServedApp(token = null)

    @Test
    fun eachTestsMarksAndTimeAreListedAndChartedAsPercentages() {
        // The TypeToken keeps the element type, so Gson builds StudentBatchTest items rather than
        // plain maps.
        val tests: ArrayList<StudentBatchTest> = Gson().fromJson("""[
            {"testName": "Algebra test", "tutorName": "Mr. Rao", "testType": 1, "startTime": 1767225600000, "scoredMarks": 18, "maxMarks": 25, "percentage": 72},
            {"testName": "Geometry test", "tutorName": "Ms. Iyer", "testType": 2, "endTime": 1767312000000, "maxMarks": 20, "percentage": 0}]""",
            object : TypeToken<ArrayList<StudentBatchTest>>() {}.type)
        val screen = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val fragment = BatchTestListFragment.newInstance(tests)
        // commitNow attaches the fragment at once, so requireView works on the next line.
        screen.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Manual layout so that the rows exist and bind before the texts are read.
        fragment.requireView().findViewById<RecyclerView>(R.id.rvBatchTests).apply { measure(0, 0); layout(0, 0, 1000, 2000) }

        val texts = visibleTexts(screen)
        // Marks are shown as decimals: 18 becomes "18.0" and the maximum becomes "/25.0".
        assertTrue(texts.toString(), texts.containsAll(listOf("Algebra test", "By Mr. Rao", "18.0", "/25.0",
            "Starts at " + DateUtils2.formatDateTime(1767225600000), "Geometry test", "Absent", "Ends at " + DateUtils2.formatDateTime(1767312000000))))
        val chart = fragment.requireView().findViewById<LineChart>(R.id.chartBatchTests).data as LineData
        // One chart point per test in list order; the y values are each test's percentage field,
        // 72 and 0.
        assertEquals(listOf(72f, 0f), chart.dataSets[0].values.map { it.y })
    }
}
