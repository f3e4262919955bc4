/*
 * Checks that the restart sheet's button goes through the deeplink screen to a fresh app launch
 * that still carries the deeplink the sheet was given. The chain is followed in two hops. First,
 * home starts DeepLinkActivity with a wrapping UTIL_APP_LAUNCH deeplink. Then DeepLinkActivity
 * starts the splash screen with the original deeplink as a string extra.
 */
package app.ui.sheet

import app.common.parseDeeplink
import co.valmera.app.ServedApp
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.ui.common.deeplink.DeepLinkActivity
import co.valmera.app.ui.common.splash.KSplashActivity
import co.valmera.app.ui.tutor.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class RestartBottomSheetTest {

    /** Nothing here calls the server, but the app's graph needs its address to build. */
    @get:Rule
    val app = ServedApp(token = null)

    @Test
    fun restartLaunchesTheAppWithTheDeeplinkTheSheetWasGiven() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val sheet = RestartBottomSheet.newInstance(DeeplinkModel().apply { screen = "SCREEN_NOTIFICATIONS" })
        sheet.show(home.supportFragmentManager, "restart")
        ShadowLooper.idleMainLooper()

        // The click is read right away without idling the looper, so the start has to be recorded
        // synchronously.
        sheet.requireView().findViewById<android.view.View>(co.valmera.app.R.id.bt_restart).performClick()

        // The start may be recorded on the activity or on the application, so both are tried.
        val next = shadowOf(home).nextStartedActivity ?: shadowOf(home.application).nextStartedActivity
        assertEquals(DeepLinkActivity::class.java.name, next.component!!.className)
        assertTrue(next.getStringExtra("PARAM_DEEPLINK"), next.getStringExtra("PARAM_DEEPLINK")!!.contains("\"screen\":\"UTIL_APP_LAUNCH\""))
        // Building DeepLinkActivity with the captured intent runs its own routing, which records
        // the splash launch on its shadow.
        val launch = shadowOf(Robolectric.buildActivity(DeepLinkActivity::class.java, next).setup().get()).nextStartedActivity
        assertEquals(KSplashActivity::class.java.name, launch.component!!.className)
        // The deeplink extra is a serialized string, and parseDeeplink turns it back into a model
        // to check that the original screen survived the wrap.
        assertEquals("SCREEN_NOTIFICATIONS", launch.getStringExtra("deeplink").parseDeeplink()!!.screen)
    }
}
