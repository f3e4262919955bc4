/*
 * Robolectric tests of the deeplink router activity. Each test first gets an intent, either from
 * clicking a DeeplinkImageDialog or from DeeplinkRouter.resolveIntent. route then starts
 * DeepLinkActivity with it, and the test reads which activity the router started and whether it
 * finished. In the store case the router's output is handed back to an already open HomeActivity
 * as a new intent, and the shown home fragment is polled until it changes.
 */
package co.valmera.app.ui.common.deeplink

import android.content.Intent
import android.view.View
import app.deeplink.DeeplinkRouter
import app.roadblock.DeeplinkImageDialog
import co.april2019.ls.R
import app.sydano.SydaNoFragment
import app.wellenia.WelleNiaFragment
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.common.videostore.batchdetail.ContentActivity
import co.valmera.app.ui.tutor.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeepLinkActivityTest {

    @get:Rule
    val app = ServedApp(token = null)

    private fun route(deeplink: Intent) = Robolectric.buildActivity(DeepLinkActivity::class.java, deeplink).setup().get()

    @Test
    fun aRoadblockOpensTheCourseContentThroughTheDeeplinkScreenAndAnUnknownScreenNothing() {
        val host = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        // paramTwo is comma separated: SCREEN_COURSE_CONTENT picks the screen, and the test
        // expects 7 as PARAM_COURSE_ID and 499 as the long PARAM_AMOUNT.
        val roadblock = DeeplinkImageDialog(host, DeeplinkModel().apply { paramTwo = "SCREEN_COURSE_CONTENT,7,499" })
        roadblock.show()
        roadblock.findViewById<View>(R.id.iv_dialog).performClick()

        val router = route(shadowOf(host).nextStartedActivity)
        val opened = shadowOf(router).nextStartedActivity
        assertEquals(ContentActivity::class.java.name, opened.component!!.className)
        assertEquals(7, opened.getIntExtra("PARAM_COURSE_ID", -1))
        assertEquals(499L, opened.getLongExtra("PARAM_AMOUNT", 0L))
        assertTrue(router.isFinishing)

        // An unknown screen starts nothing, yet the router still finishes.
        val unknown = route(DeeplinkRouter.resolveIntent(host, DeeplinkModel().apply { screen = "SCREEN_NONE" }))
        assertNull(shadowOf(unknown).nextStartedActivity)
        assertTrue(unknown.isFinishing)
    }

    @Test
    fun aStoreDeeplinkShowsTheStoreTabOfTheOpenHome() {
        // The first tab, of type CARDS, is expected to show as WelleNiaFragment, and the STORE tab
        // as SydaNoFragment.
        val tabs = """{"data": {"tabs": [{"name": "Home", "type": "CARDS", "query": "homeCards"}, {"name": "Store", "type": "STORE", "query": "storeTabs"}]}}"""
        val home = Robolectric.buildActivity(HomeActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java).putExtra(HomeActivity.EXTRA_TABS, tabs)).setup()
        val shown = { home.get().supportFragmentManager.findFragmentById(R.id.fl_home_container) }
        waitFor { shown() is WelleNiaFragment }
        assertTrue(shown() is WelleNiaFragment)

        val router = route(DeeplinkRouter.resolveIntent(home.get(), DeeplinkModel().apply { screen = "SCREEN_STORE" }))
        // Delivered through newIntent, so the already created home, not a fresh one, has to switch
        // tabs.
        home.newIntent(shadowOf(router).nextStartedActivity)
        waitFor { shown() is SydaNoFragment }
        assertTrue(shown().toString(), shown() is SydaNoFragment)
    }
}
