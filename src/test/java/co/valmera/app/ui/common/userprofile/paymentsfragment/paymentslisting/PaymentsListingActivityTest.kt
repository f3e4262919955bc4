/*
 * Checks the payments list screen, opened through its newIntent with a section, a title, a JSON
 * list, user id 7 and tab category 3. The first test shows that section 1 lists the due
 * instalments and not the paid ones. It also checks that the request carries the user and category
 * in its query and the token in its header. The second test shows the empty state, then deletes
 * the answer file so that a second launch fails.
 */
package co.valmera.app.ui.common.userprofile.paymentsfragment.paymentslisting

import android.view.View
import android.widget.TextView
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.visibleTexts
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import java.io.File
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

@RunWith(RobolectricTestRunner::class)
class PaymentsListingActivityTest {

    @get:Rule
    val app = ServedApp()

    /**
     * Waits for any toast and returns its text.
     */
    private fun toast(): String? {
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    private fun launch(section: Int) = Robolectric.buildActivity(PaymentsListingActivity::class.java,
        PaymentsListingActivity.newIntent(RuntimeEnvironment.getApplication(), section, "Due", "[]", 7, 3)).setup().get()

    @Test
    fun theDueInstalmentsOfAStudentAreListed() {
        app.answer("GET/v2/profiles/users/data.json", """{"data": {"responseData": {"instalmentData": {
            "dueInstalments": [{"transactionName": "Term 1 fee"}], "upcomingInstalments": [], "paidInstalments": [{"transactionName": "Admission"}]}}}}""")

        val screen = launch(1)
        waitFor { visibleTexts(screen).contains("Term 1 fee") }

        assertTrue(visibleTexts(screen).contains("Term 1 fee"))
        // Section 1 shows the due list, so the paid 'Admission' entry is left out.
        assertTrue(visibleTexts(screen).none { it == "Admission" })
        val sent = app.server.requests.single()
        // The user and category go in the query string, which the recorded path includes.
        assertTrue(sent.path.contains("userId=7") && sent.path.contains("tabCategoryId=3"))
        // With the rule's default arguments, requests carry token-1 as the access token.
        assertEquals("token-1", sent.headers["x-access-token"])
    }

    @Test
    fun noInstalmentsOrAFailedCallShowTheEmptyStateOrTheError() {
        app.answer("GET/v2/profiles/users/data.json", """{"data": {"responseData": {"instalmentData": {
            "dueInstalments": [], "upcomingInstalments": [], "paidInstalments": []}}}}""")
        val screen = launch(1)
        waitFor { screen.findViewById<TextView>(R.id.tv_empty).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, screen.findViewById<TextView>(R.id.tv_empty).visibility)

        // Answers are kept as files under app.root, named by method and path; deleting this one
        // leaves the next call unanswered.
        File(app.root, "GET/v2/profiles/users/data.json").delete()
        // A second screen, for section 2, makes the same call, which now gets no answer.
        launch(2)
        assertTrue(toast()!!.startsWith("No answer for GET /v2/profiles/users/data"))
    }
}
