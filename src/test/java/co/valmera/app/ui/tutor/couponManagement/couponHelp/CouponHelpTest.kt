package co.valmera.app.ui.tutor.couponManagement.couponHelp

import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.visibleTexts
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CouponHelpTest {

    @Test
    fun theHelpIsShownWithItsPresenterInjected() {
        System.setProperty("valmera.url", "http://127.0.0.1/")
        val screen = Robolectric.buildActivity(CouponHelp::class.java).setup().get()

        assertEquals(listOf(screen.getString(R.string.coupon_help_text)), visibleTexts(screen))
        System.clearProperty("valmera.url")
    }
}
