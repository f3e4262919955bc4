package app.di.tutor

import android.os.Bundle
import co.valmera.app.ProgramRun.Companion.visibleTexts
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import co.valmera.app.ValmeraApplication
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.utils.AppConstants
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TestFolderFragmentTest {

    /** The screen that shows a folder of the test bank (none in the tree holds this fragment). */
    class Host : BaseActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(android.widget.FrameLayout(this).apply { id = android.R.id.content + 1 })
        }
    }

    @get:Rule
    val app = ServedApp()

    @Before
    fun setUp() {
        val dataManager = (RuntimeEnvironment.getApplication() as ValmeraApplication).getApiDelegate()
        dataManager.setLoginMode(AppConstants.LoginMode.MODE_LOGGED_IN)
        dataManager.setUserType(AppConstants.UserType.TUTOR.value)
    }

    @Test
    fun tutorSeesTheTestsOfAFolder() {
        app.answer("GET/tutor/api/v2/diy/shared-test/list/F1.json",
            """{"data": {"total": 2, "testFolderList": [{"id": "F2", "name": "Chapter tests", "type": "folder"}, {"id": "T9", "name": "Mock exam", "type": "test"}]}}""")
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val fragment = TestFolderFragment.newInstance("F1", true)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content + 1, fragment).commitNow()

        fragment.refreshList()
        waitFor { visibleTexts(host).contains("Total 2") }
        host.findViewById<androidx.recyclerview.widget.RecyclerView>(co.april2019.ls.R.id.recycler_view).apply { measure(0, 0); layout(0, 0, 1000, 2000) }

        assertTrue(visibleTexts(host).toString(), visibleTexts(host).containsAll(listOf("Chapter tests", "Mock exam")))
        assertTrue(app.server.requests[0].path, app.server.requests[0].path.startsWith("/tutor/api/v2/diy/shared-test/list/F1?limit="))
    }
}
