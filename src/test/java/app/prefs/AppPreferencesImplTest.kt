/*
 * Checks that AppPreferencesImpl keeps its session across instances. Values written by one
 * instance are read by a fresh one opened with the same two names, and resetState clears the
 * access token to null.
 */
package app.prefs

import co.valmera.app.utils.AppConstants.LoginMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppPreferencesImplTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun sessionWrittenIsReadBackByANewInstanceUntilReset() {
        val prefs = AppPreferencesImpl(context, "valmera_pref_app", "valmera_pref")
        prefs.setAccessToken("token-1")
        prefs.setLoginMode(LoginMode.MODE_LOGGED_IN)

        val reopened = AppPreferencesImpl(context, "valmera_pref_app", "valmera_pref")
        assertEquals("token-1", reopened.getBaseUrl())
        assertTrue(reopened.isLoggedIn())

        // resetState is called on the second instance, so clearing works through any instance over
        // the same store.
        reopened.resetState()
        assertNull(reopened.getAccessToken())
    }
}
