package co.valmera.app.cloudmessaging.handle

import android.app.NotificationManager
import android.content.Context
import co.valmera.app.ServedApp
import co.valmera.app.ValmeraApplication
import co.valmera.app.utils.AppConstants
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FcmMessagingServiceTest {

    @get:Rule
    val served = ServedApp(token = null)

    private val app get() = RuntimeEnvironment.getApplication() as ValmeraApplication

    private fun receive(vararg data: Pair<String, String>) {
        val service = Robolectric.buildService(FcmMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("app@fcm").setData(mapOf(*data)).build())
    }

    private fun notifications() =
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    @Test
    fun messageToASignedInUserBecomesANotificationAndLogoutSignsOut() {
        app.getApiDelegate().setLoginMode(AppConstants.LoginMode.MODE_LOGGED_IN)

        receive("title" to "New notice", "message" to "Class at 5", "deeplink" to "app://notice/7")
        assertEquals("New notice", notifications().single().extras.getString("android.title"))

        receive("type" to "logout")
        assertFalse(app.getApiDelegate().isLoggedIn())
        assertTrue(notifications().isEmpty())
    }

    @Test
    fun messageToASignedOutUserIsDropped() {
        receive("title" to "New notice", "message" to "Class at 5")

        assertTrue(notifications().isEmpty())
    }
}
