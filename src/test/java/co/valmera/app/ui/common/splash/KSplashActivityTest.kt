/*
 * Follows the splash screen's routing, which starts from the org's login settings. A logged-out
 * user goes to the login sheet, a logged-in or guest-enabled one goes to home, and a failed
 * settings call stays on the splash. openOtpSheet and logIn carry a user from the login form
 * through the OTP sheet to user verify, whose answer then decides between home, the signup form
 * and registering at once. Activities are chained by hand: each started intent is taken from the
 * shadow and then either launched or answered with receiveResult, so every step's result must be
 * fed back to the splash in order.
 */
package co.valmera.app.ui.common.splash

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import app.otp.dialog.OtpVerificationBottomSheet
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.visibleTexts
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ProgramRun.Companion.waitForNext
import co.valmera.app.ServedApp
import co.valmera.app.ValmeraApplication
import co.valmera.app.ui.common.loginV2.LoginBottomSheetActivity
import co.valmera.app.ui.common.signup.SignupActivity
import co.valmera.app.ui.common.splash.updateUtm.UtmUpdateService
import co.valmera.app.ui.tutor.home.HomeActivity
import co.valmera.app.utils.AppConstants
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class KSplashActivityTest {

    @get:Rule
    val app = ServedApp(token = null)

    /**
     * Starts whatever activity the intent names, found by class name, so an intent can be followed
     * without knowing its type at compile time.
     */
    private fun launch(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()

    @Test
    fun loggedOutUserIsSentToLogin() {
        app.answer("GET/v2/org/settings/login.json", """{"data": {"countryCode": "91", "isEmailRequired": 0}}""")

        // waitForNext gives the intent of the next activity the splash starts, or null when none
        // starts, as the failed-settings test relies on.
        val next = waitForNext(Robolectric.buildActivity(KSplashActivity::class.java).setup().get())

        assertEquals(LoginBottomSheetActivity::class.java.name, next!!.component!!.className)
        // On this path the splash also starts the UTM update service.
        assertEquals(UtmUpdateService::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedService.component!!.className)
        val login = launch(next)
        waitFor { visibleTexts(login).isNotEmpty() }
        assertTrue(visibleTexts(login).isNotEmpty())
    }

    @Test
    fun loggedInUserSeesHomeWithServedTabs() {
        val dataManager = (RuntimeEnvironment.getApplication() as ValmeraApplication).getApiDelegate()
        // The token and the logged-in mode are stored before the splash starts, so it treats the
        // user as signed in.
        dataManager.setAccessToken("token-1")
        dataManager.setLoginMode(AppConstants.LoginMode.MODE_LOGGED_IN)
        app.answer("GET/v2/org/settings/login.json", """{"data": {"countryCode": "91"}}""")
        app.answer("GET/v2/users/details.json", """{"data": {}}""")
        app.answer("GET/v2/org/details.json", """{"data": {}}""")
        app.answer("GET/v2/org/home/tabs.json", """{"data": {"tabs": [{"name": "Learn", "type": "CARDS", "query": "home"}, {"name": "Classes", "type": "TIMETABLE"}]}}""")

        val next = waitForNext(Robolectric.buildActivity(KSplashActivity::class.java).setup().get())

        assertEquals(HomeActivity::class.java.name, next!!.component!!.className)
        val home = launch(next)
        assertTrue(visibleTexts(home).containsAll(listOf("Learn", "Classes")))
        // The stored token travels as the x-access-token header on the tabs call.
        assertEquals("token-1", app.server.requests.first { it.path.startsWith("/v2/org/home/tabs") }.headers["x-access-token"])
    }

    @Test
    fun anOrgOpenToGuestsLetsTheUserInAsAGuest() {
        // With guestLoginEnabled set to 1 and no stored token, the splash logs in as a guest
        // instead of going to the login sheet.
        app.answer("GET/v2/org/settings/login.json", """{"data": {"countryCode": "91", "guestLoginEnabled": 1}}""")
        app.answer("POST/v3/guest/login.json", """{"data": {"token": "guest-token", "user": {"id": 5, "name": "Guest", "type": 4}}}""")
        app.answer("GET/v2/users/details.json", """{"data": {}}""")
        app.answer("GET/v2/org/details.json", """{"data": {}}""")
        app.answer("GET/v2/org/home/tabs.json", """{"data": {"tabs": [{"name": "Learn", "type": "CARDS", "query": "home"}]}}""")

        val next = waitForNext(Robolectric.buildActivity(KSplashActivity::class.java).setup().get())

        assertEquals(HomeActivity::class.java.name, next!!.component!!.className)
        // The tabs call carries the token from the guest login answer.
        assertEquals("guest-token", app.server.requests.first { it.path.startsWith("/v2/org/home/tabs") }.headers["x-access-token"])
    }

    @Test
    fun failedSettingsCallIsShownOnTheSplash() {
        // No answers are registered, so the settings call fails.
        val splash = Robolectric.buildActivity(KSplashActivity::class.java).setup().get()

        assertNull(waitForNext(splash))
        // The splash shows only the error text and starts nothing.
        assertEquals(listOf("Error Occurred"), visibleTexts(splash))
    }

    /** From the start: the login form sends a number and the OTP sheet opens on the splash. */
    private fun openOtpSheet(emailRequired: Int = 0): Pair<KSplashActivity, OtpVerificationBottomSheet> {
        // The mobile regex accepts 9876543210; emailRequired is passed through as isEmailRequired
        // so that callers can demand an e-mail at signup.
        app.answer("GET/v2/org/settings/login.json", """{"data": {"countryISO": "91", "mobileRegex": "[6-9][0-9]{9}", "isEmailRequired": $emailRequired}}""")
        app.answer("POST/v2/otp/generate.json", """{"sessionId": 77}""")
        val splash = Robolectric.buildActivity(KSplashActivity::class.java).setup().get()
        val loginIntent = waitForNext(splash)!!
        val login = launch(loginIntent)
        login.findViewById<EditText>(R.id.et_credentials).setText("9876543210")
        login.findViewById<View>(R.id.btn_proceed).performClick()
        // Proceeding finishes the login sheet; its result is handed back to the splash below, and
        // that is what opens the OTP sheet.
        assertTrue(login.isFinishing)
        shadowOf(splash).receiveResult(loginIntent, shadowOf(login).resultCode, shadowOf(login).resultIntent)
        waitFor { splash.supportFragmentManager.findFragmentByTag("OtpVerifyBottomSheet") != null }
        val sheet = splash.supportFragmentManager.findFragmentByTag("OtpVerifyBottomSheet") as OtpVerificationBottomSheet
        // Waits until sessionId 77 from the generate answer reaches the sheet, so that verifying
        // cannot run before the OTP session exists.
        waitFor { sheet.sessionId == 77L }
        return splash to sheet
    }

    /** Then the OTP sheet sends 4321 and the user is checked (v2/users/verify answers [verifyAnswer]). */
    private fun logIn(verifyAnswer: String, emailRequired: Int = 0): KSplashActivity {
        // identityVerify checks the OTP, and v2/users/verify then decides where the user goes.
        app.answer("POST/v3/users/identityVerify.json", """{"message": "Verified"}""")
        app.answer("POST/v2/users/verify.json", verifyAnswer)
        val (splash, sheet) = openOtpSheet(emailRequired)
        sheet.requireView().findViewById<EditText>(R.id.et_enter_otp).setText("4321")
        sheet.requireView().findViewById<View>(R.id.ll_verify_otp).performClick()
        // Finishes once the splash starts any activity; the caller checks which one.
        waitFor { shadowOf(splash).peekNextStartedActivity() != null }
        return splash
    }

    @Test
    fun aSignedUpUserLogsInWithAnOtpAndSeesTheHome() {
        app.answer("GET/v2/users/details.json", """{"data": {}}""")
        app.answer("GET/v2/org/details.json", """{"data": {}}""")
        app.answer("GET/v2/org/home/tabs.json", """{"data": {"tabs": [{"name": "Learn", "type": "CARDS", "query": "home"}]}}""")

        val splash = logIn("""{"data": {"exists": 1, "signedUp": 1, "token": "user-token", "user": {"id": 8, "name": "Ravi", "type": 1}}}""")

        assertEquals(HomeActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        // Parses the single request sent to the given path as a JSON object.
        val sent = { path: String -> JsonParser.parseString(app.server.requests.single { it.path == path }.body).asJsonObject }
        assertEquals("9876543210", sent("/v2/otp/generate")["mobile"].asString)
        assertEquals("4321", sent("/v3/users/identityVerify")["otp"].asString)
        // verify also sends a fingerprint id; only that it is non-empty is checked.
        assertTrue(sent("/v2/users/verify")["fingerprintId"].asString.isNotEmpty())
        assertEquals("user-token", app.server.requests.last { it.path.startsWith("/v2/org/home/tabs") }.headers["x-access-token"])
    }

    @Test
    fun anUnknownUserIsSentToSignUpAndBackToLogin() {
        // exists 0 marks a user the org does not know.
        val splash = logIn("""{"data": {"exists": 0}}""")

        val signup = shadowOf(splash).nextStartedActivity
        assertEquals(SignupActivity::class.java.name, signup.component!!.className)
        // Cancelling signup sends the user back to the login sheet.
        shadowOf(splash).receiveResult(signup, Activity.RESULT_CANCELED, null)
        assertEquals(LoginBottomSheetActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun aUserWhoMustSignUpRegistersWithTheLoginsNumberAndGoesOnToTheHome() {
        app.answer("POST/v2/tutors/register.json", """{"message": "Welcome aboard"}""")
        app.answer("GET/v2/users/details.json", """{"data": {}}""")
        app.answer("GET/v2/org/details.json", """{"data": {}}""")
        app.answer("GET/v2/org/home/tabs.json", """{"data": {"tabs": [{"name": "Learn", "type": "CARDS", "query": "home"}]}}""")
        // known to the org but not signed up, and the org wants an e-mail that the server lacks
        val splash = logIn("""{"data": {"exists": 1, "signedUp": 0, "user": {"name": "Ravi", "type": 1}}}""", emailRequired = 1)
        // Because an e-mail is required, the splash opens the signup form, prefilled with the name
        // from verify and the number from login.
        val signupIntent = shadowOf(splash).nextStartedActivity
        val signup = launch(signupIntent)
        assertEquals("Ravi", signup.findViewById<EditText>(R.id.et_signup_name).text.toString())
        assertEquals("9876543210", signup.findViewById<EditText>(R.id.et_signup_mobile).text.toString())

        signup.findViewById<EditText>(R.id.et_signup_email).setText("ravi@mail.in")
        // The verify answer is switched to signed up, so the check made after registration leads
        // to home.
        app.answer("POST/v2/users/verify.json", """{"data": {"exists": 1, "signedUp": 1, "token": "user-token", "user": {"id": 8, "name": "Ravi", "type": 1}}}""")
        signup.findViewById<View>(R.id.btn_signup).performClick()
        waitFor { signup.isFinishing }
        // Signup's result goes back to the splash, which verifies again and then starts home.
        shadowOf(splash).receiveResult(signupIntent, shadowOf(signup).resultCode, shadowOf(signup).resultIntent)
        waitFor { shadowOf(splash).peekNextStartedActivity() != null }

        assertEquals(HomeActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        val registered = JsonParser.parseString(app.server.requests.single { it.path == "/v2/tutors/register" }.body).asJsonObject
        assertEquals("9876543210", registered["mobile"].asString)
        assertEquals("ravi@mail.in", registered["email"].asString)
        // The signup form registers the user with the STUDENT type value.
        assertEquals(AppConstants.UserType.STUDENT.value, registered["type"].asInt)
        assertEquals("user-token", app.server.requests.last { it.path.startsWith("/v2/org/home/tabs") }.headers["x-access-token"])
    }

    @Test
    fun aUserTheOrgRegistersAtOnceIsRegisteredWithTheLoginsNumber() {
        app.answer("POST/v2/users/register.json", """{"data": {"token": "user-token", "user": {"id": 8, "name": "Ravi", "type": 1}}}""")
        app.answer("GET/v2/users/details.json", """{"data": {}}""")
        app.answer("GET/v2/org/details.json", """{"data": {}}""")
        app.answer("GET/v2/org/home/tabs.json", """{"data": {"tabs": [{"name": "Learn", "type": "CARDS", "query": "home"}]}}""")
        // known to the org but not signed up, and the org needs no e-mail: registered without the form
        val splash = logIn("""{"data": {"exists": 1, "signedUp": 0, "user": {"name": "Ravi", "type": 1}}}""")

        // With no e-mail required, the splash registers the user through v2/users/register itself
        // and goes to home without showing the form.
        assertEquals(HomeActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        val registered = JsonParser.parseString(app.server.requests.single { it.path == "/v2/users/register" }.body).asJsonObject
        // Here the number sits under contact, unlike the top-level mobile sent by the tutors
        // register call.
        assertEquals("9876543210", registered["contact"].asJsonObject["mobile"].asString)
        assertEquals("Ravi", registered["name"].asString)
    }

    @Test
    fun cancellingTheOtpBringsTheLoginFormBack() {
        val (splash, sheet) = openOtpSheet()

        // Cancel on the OTP sheet reopens the login sheet.
        sheet.requireView().findViewById<View>(R.id.tv_cancel).performClick()
        waitFor { shadowOf(splash).peekNextStartedActivity() != null }

        assertEquals(LoginBottomSheetActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }
}
