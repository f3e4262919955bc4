package cyrenor

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.visibleTexts
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.freeresources.TestFolderListItem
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
import stubs.server.ServerStandIn

@RunWith(RobolectricTestRunner::class)
class CyreNorTestFragmentTest {

    /** The import-tests screen that holds the picker (none in the tree holds it), as the fragment requires its host. */
    class Host : BaseActivity(), CyreNorTestFragment.CyreNorListener {
        var picked: TestFolderListItem? = null
        override fun onItemSelected(item: TestFolderListItem) { picked = item }
        override fun onFolderSelected(item: TestFolderListItem) { picked = item }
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
    fun tutorPicksATestToImport() {
        File(answers.root, "GET/tutor/api/v2/diy/shared-test/shareable-list/F1.json").apply { parentFile!!.mkdirs() }.writeText(
            """{"data": {"testFolderList": [{"id": "T7", "name": "Physics mock", "type": "test"}, {"id": "T8", "name": "Maths mock", "type": "test"}]}}""")
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content + 1, CyreNorTestFragment.newInstance("F1")).commitNow()

        val list = host.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { list.measure(0, 0); list.layout(0, 0, 1000, 3000); list.childCount == 2 }
        assertTrue(visibleTexts(host).toString(), visibleTexts(host).containsAll(listOf("Physics mock", "Maths mock")))
        assertTrue(server.requests.single().path, server.requests.single().path.startsWith("/tutor/api/v2/diy/shared-test/shareable-list/F1?limit="))

        list.getChildAt(1).performClick()
        assertEquals("T8", host.picked!!.id)
    }
}
