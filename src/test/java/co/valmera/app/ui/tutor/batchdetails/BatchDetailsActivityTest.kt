package co.valmera.app.ui.tutor.batchdetails

import android.content.Intent
import co.valmera.app.ProgramRun.Companion.visibleTexts
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ValmeraApplication
import co.valmera.app.utils.AppConstants
import java.io.File
import org.junit.After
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
class BatchDetailsActivityTest {

    @get:Rule
    val answers = TemporaryFolder()

    private val server = ServerStandIn()

    @Before
    fun setUp() {
        server.start(answers.root)
        System.setProperty("valmera.url", server.url())
        val dataManager = (RuntimeEnvironment.getApplication() as ValmeraApplication).getApiDelegate()
        dataManager.setAccessToken("token-1")
        dataManager.setUserType(AppConstants.UserType.TUTOR.value)
    }

    @After
    fun tearDown() {
        System.clearProperty("valmera.url")
        server.shutdown()
    }

    private fun answer(path: String, json: String) {
        File(answers.root, path).apply { parentFile!!.mkdirs() }.writeText(json)
    }

    @Test
    fun theBatchOpensOnTodaysClassesToMarkAttendance() {
        answer("GET/v2/batches/B5/overview.json", """{"data": {"batchId": 5, "ownerId": 4, "createdDate": "2026-11-01T10:00:00.000Z"}}""")
        answer("GET/v2/attendance/tab/5.json", """{"data": {"timings": [{"classId": 21, "subjectName": "Physics", "marked": 1}],
            "selectedDates": [], "totalStudentCount": 12, "totalStudentInBatch": 14}}""")
        answer("GET/v1/announcement/get.json", """{"data": {"announcementData": []}}""")

        val screen = Robolectric.buildActivity(BatchDetailsActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), BatchDetailsActivity::class.java).putExtra("PARAM_BATCH_CODE", "B5")).setup().get()
        waitFor { visibleTexts(screen).contains("Physics") }

        assertTrue(visibleTexts(screen).toString(), visibleTexts(screen).containsAll(listOf("Physics", "Attendance", "Notices")))
        assertTrue(server.requests.map { it.path }.toString(), server.requests.any { it.path.startsWith("/v2/attendance/tab/5?") })
    }
}
