package app.payments

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.visibleTexts
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.studentprofile.MetaData
import co.valmera.app.data.model.studentprofile.Tab
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.utils.AppConstants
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.ServerStandIn

@RunWith(RobolectricTestRunner::class)
class StudentPaymentsFragmentTest {

    /** The student's profile screen whose payments tab holds this fragment (absent from the tree). */
    class Host : BaseActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this).apply { id = android.R.id.content + 1 })
        }
    }

    @get:Rule
    val answers = TemporaryFolder()

    private val server = ServerStandIn()

    @Before
    fun setUp() {
        server.start(answers.root)
        System.setProperty("valmera.url", server.url())
        val dataManager = (RuntimeEnvironment.getApplication() as ValmeraApplication).getApiDelegate()
        dataManager.setAccessToken("token-1")
        // the tutor's view (the presenter's isBatchSelected()): names, record payment, reminders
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

    private fun showTab(due: String): Host {
        answer("GET/v2/profiles/users/data.json", """{"data": {"responseData": {"summary": {"totalFees": 3000, "totalPaid": 1000, "totalUnpaid": 2000},
            "instalmentData": {"dueInstalments": [$due], "upcomingInstalments": [], "paidInstalments": []}}}}""")
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val tab = Tab().apply { tabCategory = 4; nameToShow = "Payments" }
        host.supportFragmentManager.beginTransaction()
            .add(android.R.id.content + 1, StudentPaymentsFragment.newInstance(MetaData().apply { userId = 7 }, tab)).commitNow()
        return host
    }

    private fun openInstalment(host: Host, name: String) {
        waitFor { visibleTexts(host).contains(name) }
        fun find(view: View): View? = when {
            view is TextView && view.text == name -> view
            view is android.view.ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { find(view.getChildAt(it)) }.firstOrNull()
            else -> null
        }
        var row = find(host.window.decorView)!!
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
    }

    private fun sendReminderFromSheet() {
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_send_reminder).performClick()
    }

    @Test
    fun theStudentsFeesAreShownAndADueInstalmentsReminderIsSent() {
        answer("GET/fees/record/12/instalment/34/reminder.json", """{"data": {}}""")
        val host = showTab("""{"id": 34, "userFeeId": 12, "transactionName": "Term 1 fee", "instalmentNumber": 1, "discountedAmount": 2000,
            "dueDate": "2026-01-05T10:00:00.000Z", "isActive": 1, "student": {"name": "Asha"}}""")

        openInstalment(host, "Term 1 fee")
        assertTrue(visibleTexts(host).containsAll(listOf("\u20B92,000", "\u20B91,000")))
        assertEquals("/v2/profiles/users/data?userId=7&tabCategoryId=4", server.requests.first().path)

        sendReminderFromSheet()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("/fees/record/12/instalment/34/reminder?tutorId=0", server.requests.last().path)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.reminder_sent_successfully), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anInactiveInstalmentSendsNoReminderAndNoInstalmentsShowTheEmptyState() {
        val host = showTab("""{"id": 35, "userFeeId": 12, "transactionName": "Term 2 fee", "dueDate": "2026-02-05T10:00:00.000Z",
            "isActive": 0, "student": {"name": "Asha"}}""")
        openInstalment(host, "Term 2 fee")
        sendReminderFromSheet()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.make_instalment_active_first), ShadowToast.getTextOfLatestToast())
        assertEquals(1, server.requests.size)

        val empty = showTab("")
        waitFor { empty.findViewById<View>(R.id.empty_view).visibility == View.VISIBLE }
        assertTrue(visibleTexts(empty).contains(RuntimeEnvironment.getApplication().getString(R.string.no_payment_records)))
    }
}
