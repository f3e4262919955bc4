/*
 * Checks the tutor's posters screen, reached the way a deeplink reaches it. A SCREEN_GROW_POSTERS
 * deeplink carrying a category id is resolved, DeepLinkActivity is built with it, and the activity
 * that router starts is built as PostersActivity. When the tag categories are answered, their
 * names are drawn and the collateral request names the category that was asked for. When they are
 * not answered, the error layout shows and the tag list is hidden.
 */
package grow.posters

import android.view.View
import app.deeplink.DeeplinkRouter
import androidx.recyclerview.widget.RecyclerView
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.visibleTexts
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.common.deeplink.DeepLinkActivity
import co.valmera.app.ui.tutor.grow.posters.PostersActivity
import co.valmera.app.utils.AppConstants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class PosterListFragmentTest {

    @get:Rule
    val app = ServedApp()

    @Before
    fun setUp() {
        val dataManager = (RuntimeEnvironment.getApplication() as ValmeraApplication).getApiDelegate()
        dataManager.setLoginMode(AppConstants.LoginMode.MODE_LOGGED_IN)
        dataManager.setUserType(AppConstants.UserType.TUTOR.value)
    }

    /** A home card or push names the posters screen, with the category to open at. */
    private fun showPosters(categoryId: Int): PostersActivity {
        // A plain BaseActivity serves only as the context the deeplink is resolved from.
        val from = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        // The category id travels as text in paramTwo.
        val deeplink = DeeplinkRouter.resolveIntent(from, DeeplinkModel().apply { screen = "SCREEN_GROW_POSTERS"; paramTwo = "$categoryId" })
        val router = Robolectric.buildActivity(DeepLinkActivity::class.java, deeplink).setup().get()
        // The Intent the router started is used unchanged, so PostersActivity receives exactly
        // what routing passed on.
        val host = Robolectric.buildActivity(PostersActivity::class.java, shadowOf(router).nextStartedActivity).setup().get()
        // Runs the work the activities posted during setup before the test starts waiting.
        ShadowLooper.idleMainLooper()
        return host
    }

    @Test
    fun tutorSeesTheTagsAndThePostersOfTheCategoryAsked() {
        app.answer("GET/v3/posterTemplateCategories.json",
            """{"data": [{"id": 1, "displayName": "Festivals"}, {"id": 2, "displayName": "Results"}]}""")

        val host = showPosters(2)
        val tags = host.findViewById<RecyclerView>(R.id.tags_recycler)
        // The tag list is laid out on every check so its rows bind. The wait ends at the first
        // marketingCollateral request.
        waitFor { tags.measure(0, 0); tags.layout(0, 0, 2000, 200); app.server.requests.any { it.path.startsWith("/v3/marketingCollateral") } }

        assertTrue(visibleTexts(host).toString(), visibleTexts(host).containsAll(listOf("Festivals", "Results")))
        // The last request asks for category 2, the id given to showPosters, as the first query
        // parameter.
        assertTrue(app.server.requests.last().path, app.server.requests.last().path.startsWith("/v3/marketingCollateral?categoryId=2&"))
    }

    @Test
    fun failedTagsShowTheErrorLayout() {
        // No reply is registered, so the categories call fails; the error layout is what that
        // failure must produce.
        val host = showPosters(-1)
        waitFor { host.findViewById<View>(R.id.error_layout).visibility == View.VISIBLE }

        assertEquals(View.VISIBLE, host.findViewById<View>(R.id.error_layout).visibility)
        assertEquals(View.GONE, host.findViewById<View>(R.id.tags_recycler).visibility)
    }
}
