/*
 * Tests the credit info screen's failure and retry. The first call has no answer, so the retry
 * text shows and a toast reports the failure. An answer is then registered and retry pressed,
 * which must hide the retry text and show the item and its amount. Both calls carry the same
 * access token.
 */
package co.valmera.app.ui.common.qualatro.info

import android.view.View
import android.widget.TextView
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.visibleTexts
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CreditInfoActivityTest {

    @get:Rule
    val app = ServedApp()

    private fun toast(): String? {
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun theCreditInfoIsShownAndAFailureOffersARetry() {
        val screen = Robolectric.buildActivity(CreditInfoActivity::class.java).setup().get()
        val retry = screen.findViewById<TextView>(R.id.tv_retry)
        // The screen is built before any answer exists, so its first info call fails and shows the
        // retry text.
        waitFor { retry.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, retry.visibility)
        assertTrue(toast()!!.startsWith("No answer for GET /credits/info"))

        // Registering the answer only after the failure means the retry call succeeds.
        app.answer("GET/credits/info.json", """{"data": {"creditInfoItems": [{"text": "Refer a friend", "amount": 50}]}}""")
        retry.performClick()
        waitFor { retry.visibility == View.GONE }

        assertEquals(View.GONE, retry.visibility)
        waitFor { "Refer a friend" in visibleTexts(screen) }
        assertTrue(visibleTexts(screen).containsAll(listOf("Refer a friend", "50")))
        // Exactly two requests, the failed call and the retry, both with the default token.
        assertEquals(listOf("token-1", "token-1"), app.server.requests.map { it.headers["x-access-token"] })
    }
}
