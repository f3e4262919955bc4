/*
 * Checks the category picker that the SCREEN_CHAT_CATEGORY deeplink opens for a logged-in user.
 * Its bottom sheet takes its heading from the orgCat reply, and an empty category list closes the
 * screen. Each test registers a canned reply for GET /v2/orgCat/get before opening the screen,
 * because the request is made as the screen starts.
 */
package co.valmera.app.ui.common.chatV2.options

import android.widget.TextView
import androidx.fragment.app.DialogFragment
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import co.valmera.app.ValmeraApplication
import co.valmera.app.openByDeeplink
import co.valmera.app.utils.AppConstants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CategoryActivityTest {

    @get:Rule
    val app = ServedApp()

    @Before
    fun setUp() {
        // Login mode is stored before any screen opens, so each test runs as a signed-in user.
        val dataManager = (RuntimeEnvironment.getApplication() as ValmeraApplication).getApiDelegate()
        dataManager.setLoginMode(AppConstants.LoginMode.MODE_LOGGED_IN)
    }

    private fun answer(json: String) =
        app.answer("GET/v2/orgCat/get.json", json)

    @Test
    fun userIsAskedForTheOrganisationsCategories() {
        answer("""{"data": {"heading": "What do you teach?", "categories": [{"id": 1, "name": "Science"}]}}""")

        val screen = openByDeeplink<CategoryActivity>("SCREEN_CHAT_CATEGORY")
        // The sheet is looked up by its tag right after opening, but its view only shows the
        // heading once the reply is applied, hence the wait below.
        val sheet = screen.supportFragmentManager.findFragmentByTag("CategoryBottomSheet") as DialogFragment
        waitFor { sheet.view?.findViewById<TextView>(R.id.title)?.text == "What do you teach?" }

        assertEquals("What do you teach?", sheet.requireView().findViewById<TextView>(R.id.title).text)
        // Exactly one request is expected, and its query must begin with pcIds; the answer key
        // above leaves the query out.
        assertTrue(app.server.requests.single().path, app.server.requests.single().path.startsWith("/v2/orgCat/get?pcIds="))
    }

    @Test
    fun noCategoriesClosesThePicker() {
        // An empty categories array with no heading is the case in which the activity is expected
        // to finish on its own.
        answer("""{"data": {"categories": []}}""")

        val screen = openByDeeplink<CategoryActivity>("SCREEN_CHAT_CATEGORY")
        waitFor { screen.isFinishing }

        assertTrue(screen.isFinishing)
    }
}
