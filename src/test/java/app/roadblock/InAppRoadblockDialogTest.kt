package app.roadblock

import android.view.View
import co.april2019.ls.R
import co.valmera.app.data.model.common.InAppRoadblockDataModel
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.ui.tutor.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The in-app roadblock over the home screen: its action follows the deeplink, its close remembers the category. */
@RunWith(RobolectricTestRunner::class)
class InAppRoadblockDialogTest {

    @org.junit.Before
    fun setUp() = System.setProperty("valmera.url", "http://127.0.0.1/").let { }

    @org.junit.After
    fun tearDown() = System.clearProperty("valmera.url").let { }

    private fun show(): Pair<HomeActivity, InAppRoadblockDialog> {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val data = InAppRoadblockDataModel().apply {
            roadblockName = "Diwali offer"
            roadblockCategoryId = 4
            closeButton = true
            deeplinkModel = DeeplinkModel().apply { screen = "STORE" }
        }
        val dialog = InAppRoadblockDialog.newInstance(data, null, home.dataManager)
        dialog.show(home.supportFragmentManager, "roadblock")
        ShadowLooper.idleMainLooper()
        return home to dialog
    }

    @Test
    fun theActionOpensTheDeeplinkAndClosingRemembersTheCategory() {
        val (home, dialog) = show()
        dialog.requireView().performClick()
        ShadowLooper.idleMainLooper()

        val next = shadowOf(home).nextStartedActivity
        assertEquals("co.valmera.app.ui.common.deeplink.DeepLinkActivity", next.component!!.className)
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
