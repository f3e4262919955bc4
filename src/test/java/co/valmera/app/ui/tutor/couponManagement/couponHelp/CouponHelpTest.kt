/*
 * Checks that the coupon help screen builds with its injected presenter and shows only the help
 * text, with no session token.
 */
package co.valmera.app.ui.tutor.couponManagement.couponHelp

import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.visibleTexts
import co.valmera.app.ServedApp
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CouponHelpTest {

    /** Nothing here calls the server, but the app's graph needs its address to build. */
    @get:Rule
    val app = ServedApp(token = null)

    @Test
    fun theHelpIsShownWithItsPresenterInjected() {
        val screen = Robolectric.buildActivity(CouponHelp::class.java).setup().get()

        // Comparing whole lists fails if any other text is visible.
        assertEquals(listOf(screen.getString(R.string.coupon_help_text)), visibleTexts(screen))
    }
}
