package rennolix

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.visibleTexts
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.data.model.batch.list.BatchCoownerSettings
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.student.cms.web.CMSWebviewActivity
import co.valmera.app.ui.tutor.createtest.CreateTestActivity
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
class RennoLixFragmentTest {

    /** The batch screen that holds the tests tab (absent from the tree), as the fragment requires its host. */
    class Host : BaseActivity(), RennoLixFragment.FragmentListener {
        override fun canCreateTest() = true
        override fun onAddStudentsConfirmed() {}
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(android.widget.FrameLayout(this).apply { id = android.R.id.content + 1 })
        }
    }

    @get:Rule
    val app = ServedApp()

    private val dataManager get() = (RuntimeEnvironment.getApplication() as ValmeraApplication).getApiDelegate()

    @Before
    fun setUp() {
        dataManager.setLoginMode(AppConstants.LoginMode.MODE_LOGGED_IN)
    }

    private fun showTests(userType: AppConstants.UserType, coownerSettings: BatchCoownerSettings? = null): Host {
        dataManager.setUserType(userType.value)
        app.answer("GET/v3/batch/tests/B-42.json", """{"data": {"tests": [{"batchTestId": 31, "testName": "Unit test 1", "testType": 2, "isAttempted": 0}]}}""")
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val batch = BatchBaseModel().apply { batchId = 42; batchCode = "B-42"; name = "Morning Batch" }
        val fragment = RennoLixFragment.newInstance(batch, coownerSettings)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content + 1, fragment).commitNow()
        fragment.loadData()
        waitFor { visibleTexts(host).contains("Unit test 1") }
        return host
    }

    private fun attempt(host: Host) {
        val list = host.findViewById<RecyclerView>(R.id.rv_tests)
        list.measure(0, 0); list.layout(0, 0, 1000, 3000)
        list.getChildAt(0).findViewById<View>(R.id.tv_attempt_test).performClick()
    }

    @Test
    fun studentSeesTheBatchTestsAndAttemptsOne() {
        app.answer("GET/students/tests/31/appear.json", """{"data": {"onlineTestType": 1, "url": "https://tests.example/31"}}""")

        val host = showTests(AppConstants.UserType.STUDENT)
        assertTrue(visibleTexts(host).toString(), visibleTexts(host).contains("Unit test 1"))
        assertTrue(app.server.requests[0].path, app.server.requests[0].path.startsWith("/v3/batch/tests/B-42?"))

        attempt(host)
        var next: android.content.Intent? = null
        waitFor { next = shadowOf(host).nextStartedActivity; next != null }
        assertEquals(CMSWebviewActivity::class.java.name, next!!.component!!.className)
        assertEquals("https://tests.example/31", next!!.getStringExtra("PARAM_CMS_URL"))
    }

    @Test
    fun coOwnerWithTestPermissionCreatesATestWhenTheTestsFitOnePage() {
        val host = showTests(AppConstants.UserType.TUTOR, BatchCoownerSettings().apply { testPermission = AppConstants.YesNo.YES.value })

        host.findViewById<View>(R.id.rl_tests_present).findViewById<View>(R.id.btn_create_test).performClick()

        assertEquals(CreateTestActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }

    @Test
    fun failedAttemptIsShown() {
        val host = showTests(AppConstants.UserType.STUDENT)

        attempt(host)
        waitFor { ShadowToast.getTextOfLatestToast() != null }

        assertTrue(ShadowToast.getTextOfLatestToast().toString(), ShadowToast.getTextOfLatestToast().startsWith("No answer for GET /students/tests/31/appear"))
    }
}
