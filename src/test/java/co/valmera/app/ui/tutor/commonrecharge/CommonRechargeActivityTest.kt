/*
 * Checks that the recharge screen refuses a tutor flagged through setRetryDelay and, for an
 * unflagged tutor, shows the SMS, e-mail and live-hour tabs with counts loaded from the server.
 * Both screens read the same data manager, so the flag must be reset before the second one is
 * built.
 */
package co.valmera.app.ui.tutor.commonrecharge

import co.valmera.app.ProgramRun.Companion.visibleTexts
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.R
import co.valmera.app.ServedApp
import co.valmera.app.ValmeraApplication
import co.valmera.app.utils.AppConstants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CommonRechargeActivityTest {

    @get:Rule
    val app = ServedApp()

    @Test
    fun aSubAdminIsTurnedAwayAndATutorSeesTheRechargeTabsAndCounts() {
        val dataManager = (RuntimeEnvironment.getApplication() as ValmeraApplication).getApiDelegate()
        dataManager.setUserType(AppConstants.UserType.TUTOR.value)
        dataManager.setRetryDelay(AppConstants.YesNo.YES.value) // isSubAdmin, as the login keeps it
        val refused = Robolectric.buildActivity(CommonRechargeActivity::class.java).setup().get()
        // The refusal happens during setup, so the screen is already finishing before any waitFor.
        assertTrue(refused.isFinishing)
        assertEquals(refused.getString(R.string.no_permission), ShadowToast.getTextOfLatestToast())

        dataManager.setRetryDelay(AppConstants.YesNo.NO.value)
        app.answer("GET/v2/org/details/rechargeSmsEmail/diy.json", """{"data": {"smsCount": 120, "emailCount": 40, "liveCreditCount": 6}}""")
        val screen = Robolectric.buildActivity(CommonRechargeActivity::class.java).setup().get()
        // Each count is shown with " left": smsCount 120 reads "120 left", emailCount 40 "40 left"
        // and liveCreditCount 6 "6 left".
        waitFor { visibleTexts(screen).contains("120 left") }
        assertFalse(screen.isFinishing)
        assertTrue(visibleTexts(screen).containsAll(listOf("SMS", "E-mail", "Live hours", "40 left", "6 left")))
    }
}
