package app.di.tutor

import android.os.Bundle
import co.valmera.app.ProgramRun.Companion.visibleTexts
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ValmeraApplication
import co.valmera.app.ui.base.BaseActivity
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
class TestFolderFragmentTest {

    /** The screen that shows a folder of the test bank (none in the tree holds this fragment). */
    class Host : BaseActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(android.widget.FrameLayout(this).apply { id = android.R.id.content + 1 })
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
        dataManager.setLoginMode(AppConstants.LoginMode.MODE_LOGGED_IN)
        dataManager.setUserType(AppConstants.UserType.TUTOR.value)
    }

    @After
    fun tearDown() {
        System.clearProperty("valmera.url")
        server.shutdown()
    }

    @Test
    fun tutorSeesTheTestsOfAFolder() {
        File(answers.root, "GET/tutor/api/v2/diy/shared-test/list/F1.json").apply { parentFile!!.mkdirs() }.writeText(
            """{"data": {"total": 2, "testFolderList": [{"id": "F2", "name": "Chapter tests", "type": "folder"}, {"id": "T9", "name": "Mock exam", "type": "test"}]}}""")
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val fragment = TestFolderFragment.newInstance("F1", true)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content + 1, fragment).commitNow()

        fragment.refreshList()
        waitFor { visibleTexts(host).contains("Total 2") }
        host.findViewById<androidx.recyclerview.widget.RecyclerView>(co.april2019.ls.R.id.recycler_view).apply { measure(0, 0); layout(0, 0, 1000, 2000) }

        assertTrue(visibleTexts(host).toString(), visibleTexts(host).containsAll(listOf("Chapter tests", "Mock exam")))
        assertTrue(server.requests[0].path, server.requests[0].path.startsWith("/tutor/api/v2/diy/shared-test/list/F1?limit="))
    }
}
