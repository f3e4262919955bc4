/*
 * Covers the tests tab of a batch's screen for students and tutors, against the ServedApp rule's
 * registered replies. showTests answers the overview and the test list for batch code B-42. It
 * opens the chosen batch screen, moves the pager to its last page and waits for the test's name.
 * firstRow and attempt lay the tests list out by hand and click a row or its attempt button. Each
 * test then follows the next started activity: the attempt web page, test creation, a performance
 * screen or the peer challenge page. The last case checks the toast from an attempt call that gets
 * no reply.
 */
package rennolix

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.visibleTexts
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import co.valmera.app.ValmeraApplication
import co.valmera.app.deeplinkIntent
import co.valmera.app.ui.student.batchdetails.StudentBatchDetailsActivity
import co.valmera.app.ui.student.cms.web.CMSWebviewActivity
import co.valmera.app.ui.student.peerchallenge.PeerChallengeWebViewActivity
import co.valmera.app.ui.student.testdetails.StudentTestPerformanceActivity
import co.valmera.app.ui.tutor.batchdetails.BatchDetailsActivity
import co.valmera.app.ui.tutor.createtest.CreateTestActivity
import co.valmera.app.ui.tutor.testdetails.TestPerformanceActivity
import co.valmera.app.utils.AppConstants
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The tests tab of a batch's screen (the student's from My batches, the tutor's from the batch list). */
@RunWith(RobolectricTestRunner::class)
class RennoLixFragmentTest {

    @get:Rule
    val app = ServedApp()

    /**
     * A getter, so each use reads the data manager of the application currently running.
     */
    private val dataManager get() = (RuntimeEnvironment.getApplication() as ValmeraApplication).getApiDelegate()

    @Before
    fun setUp() {
        // Every case here is logged in; each test sets its user type through showTests.
        dataManager.setLoginMode(AppConstants.LoginMode.MODE_LOGGED_IN)
    }

    /**
     * The default test row is not attempted, so its attempt button leads to the appear call.
     */
    private fun <T : Activity> showTests(screen: Class<T>, userType: AppConstants.UserType,
                                         test: String = """{"batchTestId": 31, "testName": "Unit test 1", "testType": 2, "isAttempted": 0}"""): T {
        // Set before the screen is built, so the screen starts with the right kind of user.
        dataManager.setUserType(userType.value)
        // ownerId 4 matches the current user id that the tutor tests set, which makes that tutor
        // the batch's owner.
        app.answer("GET/v2/batches/B-42/overview.json", """{"data": {"batchId": 42, "ownerId": 4}}""")
        app.answer("GET/v3/batch/tests/B-42.json", """{"data": {"tests": [$test]}}""")
        // the tutor's batch opens from the SCREEN_BATCH_DETAILS deeplink, the student's from My batches
        val intent = if (screen == BatchDetailsActivity::class.java) deeplinkIntent("SCREEN_BATCH_DETAILS", "B-42")
            else Intent(RuntimeEnvironment.getApplication(), screen).putExtra("PARAM_BATCH_CODE", "B-42")
        val host = Robolectric.buildActivity(screen, intent).setup().get()
        val pager = host.findViewById<ViewPager>(R.id.viewPager)
        // The adapter shows up asynchronously, so its page count can only be read after this wait.
        waitFor { pager.adapter != null }
        // The last page is the tests tab.
        pager.currentItem = pager.adapter!!.count - 1
        waitFor { visibleTexts(host).contains("Unit test 1") }
        return host
    }

    /**
     * Layout passes do not run on their own here, so the list is measured and laid out at
     * 1000x3000 before child 0 is read.
     */
    private fun firstRow(host: Activity): View {
        val list = host.findViewById<RecyclerView>(R.id.rv_tests)
        list.measure(0, 0); list.layout(0, 0, 1000, 3000)
        return list.getChildAt(0)
    }

    private fun attempt(host: Activity) = firstRow(host).findViewById<View>(R.id.tv_attempt_test).performClick()

    @Test
    fun studentSeesTheBatchTestsAndAttemptsOne() {
        // The appear reply supplies the URL the attempt must open.
        app.answer("GET/students/tests/31/appear.json", """{"data": {"onlineTestType": 1, "url": "https://tests.example/31"}}""")

        val host = showTests(StudentBatchDetailsActivity::class.java, AppConstants.UserType.STUDENT)
        assertTrue(visibleTexts(host).toString(), visibleTexts(host).containsAll(listOf("Unit test 1", "Tests")))
        // The tests list is fetched with the batch code in the path and a query after it.
        assertTrue(app.server.requests.map { it.path }.toString(), app.server.requests.any { it.path.startsWith("/v3/batch/tests/B-42?") })

        attempt(host)
        var next: Intent? = null
        // The web page starts only once the appear reply is handled, so the started Intent is
        // polled.
        waitFor { next = shadowOf(host).nextStartedActivity; next != null }
        assertEquals(CMSWebviewActivity::class.java.name, next!!.component!!.className)
        assertEquals("https://tests.example/31", next!!.getStringExtra("PARAM_CMS_URL"))
    }

    @Test
    fun theBatchOwnerCreatesATestFromTheTestsTab() {
        // Matches ownerId 4 from the overview, so this tutor owns the batch.
        dataManager.setCurrentUserId(4)
        // Replies for each creation step: subjects, chapters, the topics of chapter 11 in batch
        // 42, and the POST that returns test 33.
        app.answer("GET/v2/batch/subjects.json", """{"data": [{"id": 5, "name": "Physics"}, {"id": 6, "name": "Maths"}]}""")
        app.answer("GET/v2/tests/chapters.json", """{"data": [{"id": 11, "name": "Motion"}, {"id": 12, "name": "Force"}]}""")
        app.answer("GET/tests/chapters/11/batchId/42.json", """{"data": [{"id": 101, "name": "Velocity"}, {"id": 102, "name": "Acceleration"}]}""")
        app.answer("POST/v2/batches/tests.json", """{"data": {"batchTestId": 33, "testName": "Motion test"}}""")
        val host = showTests(BatchDetailsActivity::class.java, AppConstants.UserType.TUTOR)

        // The create button is taken from the layout shown when the batch already has tests.
        host.findViewById<View>(R.id.rl_tests_present).findViewById<View>(R.id.btn_create_test).performClick()
        val next = shadowOf(host).nextStartedActivity
        assertEquals(CreateTestActivity::class.java.name, next.component!!.className)
        // Robolectric records the start without launching it, so the creation screen is built from
        // that Intent.
        val createTest = Robolectric.buildActivity(CreateTestActivity::class.java, next).setup().get()
        // Waits for the name to appear, then clicks the one checkbox in the creation layout whose
        // text is that name.
        fun pick(name: String) {
            waitFor { visibleTexts(createTest).contains(name) }
            createTest.findViewById<ViewGroup>(R.id.fl_create_test).touchables.filterIsInstance<CheckBox>().single { it.text == name }.performClick()
        }
        pick("Motion")
        // One chapter picked from the two subjects gives "1 chapters selected, 2 subjects".
        assertTrue(visibleTexts(createTest).toString(), visibleTexts(createTest).containsAll(listOf("Physics", "Maths", "1 chapters selected, 2 subjects")))
        createTest.findViewById<View>(R.id.btn_next).performClick()
        // The topics step lists chapter 11's topics; picking one of two gives "1 of 2 topics
        // selected".
        pick("Velocity")
        assertTrue(visibleTexts(createTest).toString(), visibleTexts(createTest).containsAll(listOf("Acceleration", "1 of 2 topics selected")))
        createTest.findViewById<View>(R.id.btn_next).performClick()
        ShadowLooper.idleMainLooper()
        // Replaced before the final step, so the list reloaded after creation contains the new
        // test 33.
        app.answer("GET/v3/batch/tests/B-42.json", """{"data": {"tests": [{"batchTestId": 33, "testName": "Motion test", "testType": 2}]}}""")
        createTest.findViewById<View>(R.id.btn_next).performClick()
        waitFor { createTest.isFinishing }

        // The POST body uses the numeric batch id 42 from the overview, not the code B-42, with
        // the picked chapter 11 and topic 101.
        val body = JsonParser.parseString(app.server.requests.single { it.path == "/v2/batches/tests" }.body).asJsonObject
        assertEquals(42, body["batchId"].asInt)
        assertEquals("[11]", body["chapterIds"].toString())
        assertEquals("[101]", body["topicIds"].toString())
        assertTrue(body.has("startTime") && body.has("endTime"))
        // Chapters are fetched for subject 5, the first subject in the reply.
        assertTrue(app.server.requests.any { it.path.startsWith("/v2/tests/chapters?subjectId=5&batchId=42") })
        assertEquals(Activity.RESULT_OK, shadowOf(createTest).resultCode)
        // The result is handed back by hand because Robolectric does not deliver it; the tests tab
        // must then show the new test.
        shadowOf(host).receiveResult(next, Activity.RESULT_OK, shadowOf(createTest).resultIntent)
        waitFor { visibleTexts(host).contains("Motion test") }
        assertTrue(visibleTexts(host).toString(), visibleTexts(host).contains("Motion test"))
    }

    @Test
    fun aStudentOpensTheirPerformanceInAnAttemptedTest() {
        // Student stats, class stats and the appear URL that the performance screen shows.
        app.answer("GET/v2/students/batches/B-42/tests/31/stats.json", """{"data": {"scoredMarks": 42, "maxMarks": 50, "rank": 2}}""")
        app.answer("GET/v3/batch/tests/stats/31.json", """{"data": {"highestMarks": 48, "averageMarks": 35.5, "totalStudents": 30}}""")
        app.answer("GET/students/tests/31/appear.json", """{"data": {"url": "https://tests.example/31/solutions"}}""")
        val host = showTests(StudentBatchDetailsActivity::class.java, AppConstants.UserType.STUDENT,
            """{"batchTestId": 31, "testName": "Unit test 1", "testType": 2, "isAttempted": 1}""")
        // With isAttempted 1, clicking the row must open the performance screen.
        firstRow(host).performClick()

        val next = shadowOf(host).nextStartedActivity
        assertEquals(StudentTestPerformanceActivity::class.java.name, next.component!!.className)
        val screen = Robolectric.buildActivity(StudentTestPerformanceActivity::class.java, next).setup().get()
        // Numbers appear with two decimals: 42 as 42.00, 35.5 as 35.50, while rank and student
        // count stay whole.
        val shown = listOf("Unit test 1", "Marks: 42.00/50.00", "Rank: 2", "Highest: 48.00, average: 35.50, students: 30",
            "https://tests.example/31/solutions")
        waitFor { visibleTexts(screen).containsAll(shown) }

        assertTrue(visibleTexts(screen).toString(), visibleTexts(screen).containsAll(shown))
    }

    @Test
    fun theBatchOwnerOpensATestsMarksAndLeaderboard() {
        dataManager.setCurrentUserId(4)
        val host = showTests(BatchDetailsActivity::class.java, AppConstants.UserType.TUTOR)
        // For the owner, a row click opens the tutor's performance screen.
        firstRow(host).performClick()

        val next = shadowOf(host).nextStartedActivity
        assertEquals(TestPerformanceActivity::class.java.name, next.component!!.className)
        val screen = Robolectric.buildActivity(TestPerformanceActivity::class.java, next).setup().get()
        // Runs pending work so the marks and leaderboard parts are in place before they are read.
        ShadowLooper.idleMainLooper()
        val marks = screen.findViewById<View>(R.id.fl_edit_marks)
        assertEquals("Unit test 1", marks.findViewById<TextView>(R.id.tv_test_name).text.toString())
        // The owner can edit marks.
        assertTrue(marks.findViewById<EditText>(R.id.et_marks).isEnabled)
        assertTrue(screen.findViewById<View>(R.id.fl_leaderboard).findViewById<View>(R.id.rv_batches) != null)
    }

    @Test
    fun aPeerChallengeOpensInItsWebViewWithARenewedSession() {
        // The renewed session's reply, with token-2.
        app.answer("POST/users/refreshAccessToken.json", """{"data": {"token": "token-2", "tokenExpiryTime": 99}}""")
        // peerEnabledForOrg and an attemptDeeplink whose URL holds a {hash} placeholder.
        val host = showTests(StudentBatchDetailsActivity::class.java, AppConstants.UserType.STUDENT, """{"batchTestId": 32, "testName": "Unit test 1",
            "testType": 2, "isAttempted": 0, "peerEnabledForOrg": true, "attemptDeeplink": {"paramOne": "https://peer.example/duel?h={hash}"}}""")

        attempt(host)
        val next = shadowOf(host).nextStartedActivity
        assertEquals(PeerChallengeWebViewActivity::class.java.name, next.component!!.className)
        val page = Robolectric.buildActivity(PeerChallengeWebViewActivity::class.java, next).setup().get()
        val webView = page.findViewById<WebView>(R.id.webView)
        waitFor { shadowOf(webView).lastLoadedUrl != null }

        // The placeholder is filled with token-1, the token held before the refresh, and not with
        // token-2.
        assertEquals("https://peer.example/duel?h=token-1", shadowOf(webView).lastLoadedUrl)
        // The refresh request must send the org id.
        assertTrue(app.server.requests.single { it.path == "/users/refreshAccessToken" }.body.contains("\"orgId\""))
        assertEquals("token-2", dataManager.getBaseUrl())
    }

    @Test
    fun failedAttemptIsShown() {
        // No appear reply is registered, so the attempt call fails.
        val host = showTests(StudentBatchDetailsActivity::class.java, AppConstants.UserType.STUDENT)

        attempt(host)
        // the other tabs' failed loads toast too, at their own pace
        val error = "No answer for GET /students/tests/31/appear in ${app.root}"
        // showedToast matches any toast shown so far, not only the latest, so toasts from other
        // tabs cannot hide this one.
        waitFor { ShadowToast.showedToast(error) }

        assertTrue(ShadowToast.getTextOfLatestToast().toString(), ShadowToast.showedToast(error))
    }
}
