package app.roadblock

import android.view.View
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.common.InAppRoadblockDataModel
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.ui.tutor.home.HomeActivity
import co.valmera.app.utils.AppConstants
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.server.ServerStandIn

/**
 * The in-app roadblock over the home screen: the home shows the user's first roadblock of a category not closed yet;
 * its action follows the deeplink, its close remembers the category.
 */
@RunWith(RobolectricTestRunner::class)
class InAppRoadblockDialogTest {

    @org.junit.Before
    fun setUp() = System.setProperty("valmera.url", "http://127.0.0.1/").let { }

    @org.junit.After
    fun tearDown() = System.clearProperty("valmera.url").let { }

    @get:Rule
    val answers = TemporaryFolder()

    @Test
    fun theHomeShowsTheFirstRoadblockWhoseCategoryWasNotClosed() {
        val server = ServerStandIn().apply { start(answers.root) }
        System.setProperty("valmera.url", server.url())
        File(answers.root, "GET/rs/v1/roadblocks.json").apply { parentFile!!.mkdirs() }.writeText(
            """{"data": [{"roadblockName": "Closed before", "roadblockCategoryId": 3}, {"roadblockName": "Diwali offer", "roadblockCategoryId": 4}]}""")
        val dataManager = (RuntimeEnvironment.getApplication() as ValmeraApplication).getApiDelegate()
        dataManager.setLoginMode(AppConstants.LoginMode.MODE_LOGGED_IN)
        dataManager.setAccessToken("token-1")
        dataManager.setLabelMap(mapOf(3L to "roadblock_category_id"))

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        waitFor { home.supportFragmentManager.findFragmentByTag("roadblock") != null }
        server.shutdown()

        val shown = home.supportFragmentManager.findFragmentByTag("roadblock") as InAppRoadblockDialog
        assertEquals("Diwali offer", shown.requireArguments().getParcelable<InAppRoadblockDataModel>("ROADBLOCK_DATA")!!.roadblockName)
        assertEquals("token-1", server.requests.single { it.path.startsWith("/rs/v1/roadblocks") }.headers["x-access-token"])
    }

    private fun show(): Pair<HomeActivity, InAppRoadblockDialog> {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val data = InAppRoadblockDataModel().apply {
            roadblockName = "Diwali offer"
            roadblockCategoryId = 4
            closeButton = true
            deeplinkModel = DeeplinkModel().apply { screen = "STORE" }
        }
        val dialog = InAppRoadblockDialog.newInstance(data, null, home.dataManager)
        dialog.show(home.supportFragmentManager, "roadblock")
        ShadowLooper.idleMainLooper()
        return home to dialog
    }

    @Test
    fun theActionOpensTheDeeplinkAndClosingRemembersTheCategory() {
        val (home, dialog) = show()
        dialog.requireView().performClick()
        ShadowLooper.idleMainLooper()

        val next = shadowOf(home).nextStartedActivity
        assertEquals("co.valmera.app.ui.common.deeplink.DeepLinkActivity", next.component!!.className)
        assertTrue(next.getStringExtra("PARAM_DEEPLINK")!!.contains("\"screen\":\"STORE\""))
        assertFalse(dialog.isAdded)

        val (again, closable) = show()
        val close = closable.requireView().findViewById<View>(R.id.iv_close)
        assertEquals(View.VISIBLE, close.visibility)
        close.performClick()
        ShadowLooper.idleMainLooper()

        assertFalse(closable.isAdded)
        assertEquals("roadblock_category_id", again.dataManager.getUserNameMap()!![4L])
    }
}
