/*
 * Checks that the co-owner screen opened by the SCREEN_BATCH_COOWNER deep link shows the name,
 * mobile and email carried in the link's first three params.
 */
package co.valmera.app.ui.tutor.batchdetails.settings.coownerdetails

import app.deeplink.DeeplinkRouter
import co.valmera.app.ProgramRun.Companion.visibleTexts
import co.valmera.app.ServedApp
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.ui.common.deeplink.DeepLinkActivity
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CownerDetailsActivityTest {

    @get:Rule
    val app = ServedApp()

    @Test
    fun theCoownerDeeplinkShowsTheCoownersNameMobileAndEmail() {
        val router = Robolectric.buildActivity(DeepLinkActivity::class.java, DeeplinkRouter.resolveIntent(RuntimeEnvironment.getApplication(),
            DeeplinkModel().apply { screen = "SCREEN_BATCH_COOWNER"; paramOne = "Asha Rao"; paramTwo = "9876543210"; paramThree = "asha@example.org" })).setup().get()
        // The screen is built from the intent DeepLinkActivity started, so the three values reach
        // it only through that intent.
        val screen = Robolectric.buildActivity(CownerDetailsActivity::class.java, shadowOf(router).nextStartedActivity).setup().get()

        assertTrue(visibleTexts(screen).toString(), visibleTexts(screen).containsAll(listOf("Asha Rao", "9876543210", "asha@example.org")))
        // An empty request list proves the screen renders from the intent alone, with no server
        // call.
        assertTrue(app.server.requests.toString(), app.server.requests.isEmpty())
    }
}
