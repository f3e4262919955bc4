/*
 * Follows a student from batch B12's homework tab into homework 8, adds a local file as an
 * attachment and submits it. The upload shows on the server in three steps. First a POST asks for
 * a signed url, then a PUT sends the file's bytes to that url. Finally a POST adds the file's
 * public url to the homework. All answers are registered before any screen starts. The failure
 * test opens homework 6 directly with no answers at all.
 */
package co.valmera.app.ui.student.batchdetails.homework

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.visibleTexts
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import co.valmera.app.ValmeraApplication
import co.valmera.app.ui.student.batchdetails.StudentBatchDetailsActivity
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class StudentHomeworkDetailActivityTest {

    @get:Rule
    val app = ServedApp()

    /**
     * Each test runs as a logged-in student.
     */
    @Before
    fun setUp() {
        val dataManager = (RuntimeEnvironment.getApplication() as ValmeraApplication).getApiDelegate()
        dataManager.setLoginMode(AppConstants.LoginMode.MODE_LOGGED_IN)
        dataManager.setUserType(AppConstants.UserType.STUDENT.value)
    }

    /**
     * Opens the detail screen directly with only a homework id, with no batch screen in front of
     * it.
     */
    private fun open(homeworkId: Int) = Robolectric.buildActivity(StudentHomeworkDetailActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), StudentHomeworkDetailActivity::class.java)
            .putExtra(StudentHomeworkDetailActivity.PARAM_HOMEWORK_ID, homeworkId)).setup().get()

    @Test
    fun studentOpensTheBatchHomeworkAddsAFileAndSubmitsIt() {
        app.answer("GET/v2/batches/B12/overview.json", """{"data": {"batchId": 12, "ownerId": 4}}""")
        app.answer("GET/v1/announcement/get.json", """{"data": {"announcementData": []}}""")
        // The homework tab lists this row by its topic, and the screen opened from it asks for
        // homework 8 by id.
        app.answer("GET/v3/student/homeworks/12.json", """{"data": {"homework": [
            {"id": 8, "topic": "Essay", "category": "ongoing", "statusToShow": "Pending", "statusColor": "#FF8800", "submissionDate": 1767225600000}]}}""")
        app.answer("GET/v3/student/homework/8.json", """{"data": {"topic": "Essay", "notes": "300 words on rivers", "statusToShow": "Pending",
            "attachments": [{"id": 2, "url": "https://files.example/outline.pdf", "fileName": "outline.pdf"}]}}""")
        // signedUrl points at the rule's server so that the upload PUT lands there and can be
        // checked; url is the address sent in the submit.
        app.answer("POST/v2/users/getS3SignedUrl.json", """{"data": {"signedUrl": "${app.server.url()}uploads/essay.pdf", "url": "https://files.example/essay.pdf"}}""")
        // The key for the PUT to the signed url follows the same method-and-path form as the
        // others.
        app.answer("PUT/uploads/essay.pdf.json", "{}")
        app.answer("POST/v3/student/homework/addattachment/8.json", """{"message": "ok"}""")
        // A real file in the rule's root holds "my essay", which must reach the server as the PUT
        // body.
        val file = java.io.File(app.root, "essay.pdf").apply { writeText("my essay") }

        val batch = Robolectric.buildActivity(StudentBatchDetailsActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), StudentBatchDetailsActivity::class.java).putExtra("PARAM_BATCH_CODE", "B12")).setup().get()
        // The pager gets its adapter only after the overview is answered, and switching pages
        // before that would have nothing to switch.
        waitFor { batch.findViewById<ViewPager>(R.id.viewPager).adapter != null }
        // Index 2 is the homework page, where Essay is listed.
        batch.findViewById<ViewPager>(R.id.viewPager).currentItem = 2
        waitFor { visibleTexts(batch).contains("Essay") }
        // Lays out the list and clicks the row whose name reads Essay, found by its text rather
        // than by its position.
        batch.findViewById<RecyclerView>(R.id.rv_homework).run { measure(0, 0); layout(0, 0, 1000, 3000)
            (0 until childCount).map { getChildAt(it) }.first { it.findViewById<TextView>(R.id.tv_homework_name)?.text == "Essay" }.performClick() }
        val next = shadowOf(batch).nextStartedActivity
        assertEquals(StudentHomeworkDetailActivity::class.java.name, next?.component?.className)
        val screen = Robolectric.buildActivity(StudentHomeworkDetailActivity::class.java, next).setup().get()
        waitFor { visibleTexts(screen).contains("300 words on rivers") }
        assertTrue(visibleTexts(screen).toString(), visibleTexts(screen).containsAll(listOf("Essay", "Pending", "outline.pdf")))

        screen.findViewById<View>(R.id.btn_add_attachment).performClick()
        val picker = shadowOf(screen).nextStartedActivityForResult
        // The add button opens the document picker, and the file uri handed back in its place
        // points at the test file.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // The picked file's name appears before submitting.
        waitFor { visibleTexts(screen).any { it.contains("essay.pdf") } }
        screen.findViewById<View>(R.id.btn_submit).performClick()
        // The test takes the submit button turning disabled as the point where the submit is done.
        waitFor { !screen.findViewById<View>(R.id.btn_submit).isEnabled }

        assertTrue(app.server.requests.map { it.path }.toString(), app.server.requests.any { it.path.startsWith("/v3/student/homework/8") })
        // The PUT carries the file's text unchanged.
        assertEquals("my essay", app.server.requests.single { it.method == "PUT" && it.path == "/uploads/essay.pdf" }.body)
        val submit = app.server.requests.single { it.method == "POST" && it.path == "/v3/student/homework/addattachment/8" }
        // The body pairs the public url from the signed-url reply with the file name.
        assertEquals("""{"attachments":[{"attachment":"https://files.example/essay.pdf","filename":"essay.pdf"}]}""", submit.body)
    }

    @Test
    fun failedLoadAndSubmitAreShown() {
        // With no answers registered, the GET for homework 6 fails.
        val screen = open(6)
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertTrue(ShadowToast.getTextOfLatestToast().toString(), ShadowToast.getTextOfLatestToast().startsWith("No answer for GET /v3/student/homework/6"))

        // Submit still posts with nothing loaded, and fails the same way.
        screen.findViewById<View>(R.id.btn_submit).performClick()
        // Waits for the second toast, told apart from the first by its method.
        waitFor { ShadowToast.getTextOfLatestToast().contains("POST") }

        // The error view is showing after both failures.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.tv_error).visibility)
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No answer for POST /v3/student/homework/addattachment/6"))
    }
}
