/*
 * Robolectric tests of the home screen's roadblock dialog, run against a ServedApp rule that
 * answers HTTP requests with canned JSON and records what was sent. The first test lets the home
 * fetch roadblocks itself. The others build a roadblock model and show it directly through the two
 * show helpers, then read the fragment manager, the next started activity and the application's
 * data manager. The data manager is shared state: its label map decides which categories count as
 * closed, and closing a dialog writes into its user-name map.
 */
package app.roadblock

import android.view.View
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.common.InAppRoadblockDataModel
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.ui.tutor.home.HomeActivity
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

/**
 * The in-app roadblock over the home screen: the home shows the user's first roadblock of a category not closed yet;
 * its action follows the deeplink, its close remembers the category.
 */
@RunWith(RobolectricTestRunner::class)
class InAppRoadblockDialogTest {

    /**
     * Built with its defaults; the first test expects the roadblock request to carry
     * x-access-token token-1 under them.
     */
    @get:Rule
    val app = ServedApp()

    @Test
    fun theHomeShowsTheFirstRoadblockWhoseCategoryWasNotClosed() {
        // There are two roadblocks, and category 3 is marked closed below, so the home must skip
        // the first entry and show Diwali offer of category 4.
        app.answer("GET/rs/v1/roadblocks.json",
            """{"data": [{"roadblockName": "Closed before", "roadblockCategoryId": 3}, {"roadblockName": "Diwali offer", "roadblockCategoryId": 4}]}""")
        val dataManager = (RuntimeEnvironment.getApplication() as ValmeraApplication).getApiDelegate()
        dataManager.setLoginMode(AppConstants.LoginMode.MODE_LOGGED_IN)
        dataManager.setLabelMap(mapOf(3L to "roadblock_category_id"))

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The dialog appears only after the roadblock request is answered, so the tag lookup is
        // polled until it is no longer null.
        waitFor { home.supportFragmentManager.findFragmentByTag("roadblock") != null }

        val shown = home.supportFragmentManager.findFragmentByTag("roadblock") as InAppRoadblockDialog
        assertEquals("Diwali offer", shown.requireArguments().getParcelable<InAppRoadblockDataModel>("ROADBLOCK_DATA")!!.roadblockName)
        // single fails the test if the roadblock list was requested zero times or more than once.
        assertEquals("token-1", app.server.requests.single { it.path.startsWith("/rs/v1/roadblocks") }.headers["x-access-token"])
    }

    private fun show(): Pair<HomeActivity, InAppRoadblockDialog> {
        val (home, dialog) = show(Robolectric.buildActivity(HomeActivity::class.java).setup())
        return home.get() to dialog
    }

    /**
     * Shows a closable roadblock with a STORE deeplink on the controller's home, passing null and
     * the home's data manager to newInstance. It idles the main looper so the show transaction
     * commits before callers read the dialog's view, and it returns the controller so a test can
     * recreate the activity.
     */
    private fun show(controller: ActivityController<HomeActivity>): Pair<ActivityController<HomeActivity>, InAppRoadblockDialog> {
        val home = controller.get()
        val data = InAppRoadblockDataModel().apply {
            roadblockName = "Diwali offer"
            roadblockCategoryId = 4
            closeButton = true
            deeplinkModel = DeeplinkModel().apply { screen = "STORE" }
        }
        val dialog = InAppRoadblockDialog.newInstance(data, null, home.dataManager)
        dialog.show(home.supportFragmentManager, "roadblock")
        ShadowLooper.idleMainLooper()
        return controller to dialog
    }

    @Test
    fun aRoadblockShownWhenTheHomeIsRecreatedClosesInsteadOfCrashing() {
        val (home, _) = show(Robolectric.buildActivity(HomeActivity::class.java).setup())
        home.recreate()
        ShadowLooper.idleMainLooper()

        assertFalse(home.get().supportFragmentManager.fragments.any { it is InAppRoadblockDialog && it.isAdded })
    }

    @Test
    fun theActionOpensTheDeeplinkAndClosingRemembersTheCategory() {
        val (home, dialog) = show()
        dialog.requireView().performClick()
        ShadowLooper.idleMainLooper()

        val next = shadowOf(home).nextStartedActivity
        assertEquals("co.valmera.app.ui.common.deeplink.DeepLinkActivity", next.component!!.className)
        // The deeplink travels as JSON text in PARAM_DEEPLINK, hence the substring check for the
        // screen field.
        assertTrue(next.getStringExtra("PARAM_DEEPLINK")!!.contains("\"screen\":\"STORE\""))
        assertFalse(dialog.isAdded)

        val (again, closable) = show()
        val close = closable.requireView().findViewById<View>(R.id.iv_close)
        assertEquals(View.VISIBLE, close.visibility)
        close.performClick()
        ShadowLooper.idleMainLooper()

        assertFalse(closable.isAdded)
        assertEquals("roadblock_category_id", again.dataManager.getUserNameMap()!![4L])
    }
}
