/*
 * Checks the OTP screen's resend countdown by moving the main looper's clock. The resend button
 * starts disabled and stays disabled after 20 seconds. It is enabled after 50 seconds in total, so
 * the countdown ends between those two points. Clicking resend disables the button again.
 */
package co.valmera.app.ui.common.otp

import android.widget.Button
import co.april2019.ls.R
import co.valmera.app.ServedApp
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class OtpActivityTest {

    /** Nothing here calls the server, but the app's graph needs its address to build. */
    @get:Rule
    val app = ServedApp(token = null)

    @Test
    fun resendingIsAllowedOnlyOnceTheCountdownHasRunOut() {
        val screen = Robolectric.buildActivity(OtpActivity::class.java).setup().get()
        val resend = screen.findViewById<Button>(R.id.btn_resend_otp)
        assertFalse(resend.isEnabled)

        // idleMainLooper advances the clock, so these two calls add up to 50 seconds from screen
        // start.
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS)
        assertFalse(resend.isEnabled)
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS)
        assertTrue(resend.isEnabled)

        // A resend restarts the countdown, so the button must be disabled again at once.
        resend.performClick()
        assertFalse(resend.isEnabled)
    }
}
