package co.valmera.app.ui.common.splash

import android.app.Activity
import android.content.Intent
import co.valmera.app.ProgramRun.Companion.visibleTexts
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ProgramRun.Companion.waitForNext
import co.valmera.app.ValmeraApplication
import co.valmera.app.ui.common.loginV2.LoginBottomSheetActivity
import co.valmera.app.ui.common.splash.updateUtm.UtmUpdateService
import co.valmera.app.ui.tutor.home.HomeActivity
import co.valmera.app.utils.AppConstants
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.ServerStandIn

@RunWith(RobolectricTestRunner::class)
class KSplashActivityTest {

    @get:Rule
    val answers = TemporaryFolder()

    private val server = ServerStandIn()

    @Before
    fun setUp() {
        server.start(answers.root)
        System.setProperty("valmera.url", server.url())
    }

    @After
    fun tearDown() {
        System.clearProperty("valmera.url")
        server.shutdown()
    }

    private fun answer(path: String, json: String) {
        File(answers.root, path).apply { parentFile!!.mkdirs() }.writeText(json)
    }

    private fun launch(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()

    @Test
    fun loggedOutUserIsSentToLogin() {
        answer("GET/v2/org/settings/login.json", """{"data": {"countryCode": "91", "isEmailRequired": 0}}""")

        val next = waitForNext(Robolectric.buildActivity(KSplashActivity::class.java).setup().get())

        assertEquals(LoginBottomSheetActivity::class.java.name, next!!.component!!.className)
        assertEquals(UtmUpdateService::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedService.component!!.className)
        val login = launch(next)
        waitFor { visibleTexts(login).isNotEmpty() }
        assertTrue(visibleTexts(login).isNotEmpty())
    }

    @Test
    fun loggedInUserSeesHomeWithServedTabs() {
        val dataManager = (RuntimeEnvironment.getApplication() as ValmeraApplication).getApiDelegate()
        dataManager.setAccessToken("token-1")
        dataManager.setLoginMode(AppConstants.LoginMode.MODE_LOGGED_IN)
        answer("GET/v2/org/settings/login.json", """{"data": {"countryCode": "91"}}""")
        answer("GET/v2/users/details.json", """{"data": {}}""")
        answer("GET/v2/org/details.json", """{"data": {}}""")
        answer("GET/v2/org/home/tabs.json", """{"data": {"tabs": [{"name": "Learn", "type": "CARDS", "query": "home"}, {"name": "Classes", "type": "TIMETABLE"}]}}""")

        val next = waitForNext(Robolectric.buildActivity(KSplashActivity::class.java).setup().get())

        assertEquals(HomeActivity::class.java.name, next!!.component!!.className)
        val home = launch(next)
        assertTrue(visibleTexts(home).containsAll(listOf("Learn", "Classes")))
        assertEquals("token-1", server.requests.first { it.path.startsWith("/v2/org/home/tabs") }.headers["x-access-token"])
    }

    @Test
    fun failedSettingsCallIsShownOnTheSplash() {
        val splash = Robolectric.buildActivity(KSplashActivity::class.java).setup().get()

        assertNull(waitForNext(splash))
        assertEquals(listOf("Error Occurred"), visibleTexts(splash))
    }
}
