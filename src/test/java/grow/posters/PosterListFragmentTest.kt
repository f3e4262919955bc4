package grow.posters

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.visibleTexts
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ValmeraApplication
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
class PosterListFragmentTest {

    /** The Grow screen that holds the posters tab (absent from the tree). */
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

    private fun showPosters(categoryId: Int): Host {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content + 1, PosterListFragment.newInstance(categoryId)).commitNow()
        return host
    }

    @Test
    fun tutorSeesTheTagsAndThePostersOfTheCategoryAsked() {
        File(answers.root, "GET/v3/posterTemplateCategories.json").apply { parentFile!!.mkdirs() }.writeText(
            """{"data": [{"id": 1, "displayName": "Festivals"}, {"id": 2, "displayName": "Results"}]}""")

        val host = showPosters(2)
        val tags = host.findViewById<RecyclerView>(R.id.tags_recycler)
        waitFor { tags.measure(0, 0); tags.layout(0, 0, 2000, 200); server.requests.any { it.path.startsWith("/v3/marketingCollateral") } }

        assertTrue(visibleTexts(host).toString(), visibleTexts(host).containsAll(listOf("Festivals", "Results")))
        assertTrue(server.requests.last().path, server.requests.last().path.startsWith("/v3/marketingCollateral?categoryId=2&"))
    }

    @Test
    fun failedTagsShowTheErrorLayout() {
        val host = showPosters(-1)
        waitFor { host.findViewById<View>(R.id.error_layout).visibility == View.VISIBLE }

        assertEquals(View.VISIBLE, host.findViewById<View>(R.id.error_layout).visibility)
        assertEquals(View.GONE, host.findViewById<View>(R.id.tags_recycler).visibility)
    }
}
