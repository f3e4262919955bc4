/*
 * Hands data messages straight to FcmMessagingService.onMessageReceived and checks the
 * notifications that Robolectric records. The rule gets a null token, so each test starts signed
 * out and sets the login state itself before a message arrives. A signed-in user gets a
 * notification, and a logout message signs the user out and clears it. A tapped push is followed
 * from the splash screen through DeepLinkActivity to the screen its deeplink names. A signed-out
 * user gets nothing.
 */
package co.valmera.app.cloudmessaging.handle

import android.app.NotificationManager
import android.content.Context
import co.valmera.app.ProgramRun.Companion.waitForNext
import co.valmera.app.ServedApp
import co.valmera.app.ValmeraApplication
import co.valmera.app.ui.common.deeplink.DeepLinkActivity
import co.valmera.app.ui.common.notifications.recieve.NotificationPanelActivity
import co.valmera.app.ui.common.splash.KSplashActivity
import co.valmera.app.ui.tutor.home.HomeActivity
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

    /**
     * A getter, so each access returns the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication() as ValmeraApplication

    private fun receive(vararg data: Pair<String, String>) {
        // A fresh service is built and created for each message before the message is handed over.
        val service = Robolectric.buildService(FcmMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("app@fcm").setData(mapOf(*data)).build())
    }

    /**
     * Reads every notification the shadowed NotificationManager still holds, so a cancelled one no
     * longer appears.
     */
    private fun notifications() =
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    @Test
    fun messageToASignedInUserBecomesANotificationAndLogoutSignsOut() {
        app.getApiDelegate().setLoginMode(AppConstants.LoginMode.MODE_LOGGED_IN)

        receive("title" to "New notice", "message" to "Class at 5", "deeplink" to "app://notice/7")
        // "android.title" is the Notification.EXTRA_TITLE key, so the push title is expected as
        // the notification title.
        assertEquals("New notice", notifications().single().extras.getString("android.title"))

        receive("type" to "logout")
        // The logout message carries no title, yet it must both sign the user out and leave no
        // notification showing.
        assertFalse(app.getApiDelegate().isLoggedIn())
        assertTrue(notifications().isEmpty())
    }

    @Test
    fun aTappedPushOpensTheAppThenItsDeeplink() {
        // Sign-in state and the four GET answers the splash path may ask for are all set up before
        // the tap is replayed.
        app.getApiDelegate().setAccessToken("token-1")
        app.getApiDelegate().setLoginMode(AppConstants.LoginMode.MODE_LOGGED_IN)
        served.answer("GET/v2/org/settings/login.json", """{"data": {"countryCode": "91"}}""")
        served.answer("GET/v2/users/details.json", """{"data": {}}""")
        served.answer("GET/v2/org/details.json", """{"data": {}}""")
        served.answer("GET/v2/org/home/tabs.json", """{"data": {"tabs": [{"name": "Learn", "type": "CARDS", "query": "home"}]}}""")

        // Here the deeplink is a JSON object naming a screen, unlike the plain link in the first
        // test.
        receive("title" to "2 new notices", "message" to "Open the inbox", "deeplink" to """{"screen": "SCREEN_NOTIFICATIONS"}""")
        // The notification's PendingIntent is unwrapped to the Intent it would start, which
        // targets the splash screen rather than the deeplink's screen.
        val tapped = shadowOf(notifications().single().contentIntent).savedIntent
        assertEquals(KSplashActivity::class.java.name, tapped.component!!.className)
        val splash = Robolectric.buildActivity(KSplashActivity::class.java, tapped).setup().get()

        // waitForNext takes the first started Activity, the router. The next nextStartedActivity
        // call then yields the second, the home screen, so these two lines must stay in this
        // order.
        val router = waitForNext(splash)!!
        assertEquals(DeepLinkActivity::class.java.name, router.component!!.className)
        assertEquals(HomeActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        // Starting the router on its Intent is what opens the notifications panel.
        val opened = shadowOf(Robolectric.buildActivity(DeepLinkActivity::class.java, router).setup().get()).nextStartedActivity
        assertEquals(NotificationPanelActivity::class.java.name, opened.component!!.className)
    }

    @Test
    fun messageToASignedOutUserIsDropped() {
        // No login mode is set, so the service is expected to post nothing.
        receive("title" to "New notice", "message" to "Class at 5")

        assertTrue(notifications().isEmpty())
    }
}
