/*
 * Checks the tutor's marketing video screens. The first test lists the tutor's videos, plays one,
 * deletes another from its options sheet and then checks the order of calls. The second opens a
 * template by id, edits its one variable within its minimum and maximum lengths, and checks the
 * exact create request and the move to the videos list. setUp stores a logged-in tutor session,
 * and the open helper reaches each screen through DeepLinkActivity.
 */
package co.valmera.app.ui.tutor.grow.videos

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.deeplink.DeeplinkRouter
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.visibleTexts
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.common.deeplink.DeepLinkActivity
import co.valmera.app.utils.AppConstants
import grow.videos.dialogs.VariableEditDialog
import grow.videos.dialogs.VideoOptionsBottomSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
class GrowVideosTest {

    @get:Rule
    val app = ServedApp()

    @Before
    fun setUp() {
        val dataManager = (RuntimeEnvironment.getApplication() as ValmeraApplication).getApiDelegate()
        dataManager.setLoginMode(AppConstants.LoginMode.MODE_LOGGED_IN)
        dataManager.setUserType(AppConstants.UserType.TUTOR.value)
    }

    /** A home card or push names the screen; DeepLinkActivity opens it. */
    private fun <T : BaseActivity> open(screen: String, paramOne: String?, type: Class<T>): T {
        // A plain BaseActivity serves as the context that resolves the deep link. paramOne carries
        // the template id when a screen needs one.
        val from = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val deeplink = DeeplinkRouter.resolveIntent(from, DeeplinkModel().apply { this.screen = screen; this.paramOne = paramOne })
        val router = Robolectric.buildActivity(DeepLinkActivity::class.java, deeplink).setup().get()
        return Robolectric.buildActivity(type, shadowOf(router).nextStartedActivity).setup().get()
    }

    @Test
    fun tutorsVideosAreListedPlayedAndDeletedFromTheirOptions() {
        app.answer("GET/v3/marketingVideoCollateral/video/list.json", """{"data": [
            {"videoId": "v41", "description": "Diwali offer", "videoUrl": "http://videos.test/41.mp4"},
            {"videoId": "v42", "description": "Results 2026", "videoUrl": "http://videos.test/42.mp4"}]}""")
        app.answer("DELETE/v3/marketingVideoCollateral/video/delete/v42.json", """{"message": "deleted"}""")

        val host = open("SCREEN_GROW_VIDEOS", null, MyVideosActivity::class.java)
        val rows = host.findViewById<RecyclerView>(R.id.rv_my_videos)
        // Measuring and laying out forces the RecyclerView to bind its rows; two children match
        // the two answered videos.
        waitFor { rows.measure(0, 0); rows.layout(0, 0, 2000, 2000); rows.childCount == 2 }
        assertTrue(visibleTexts(host).toString(), visibleTexts(host).containsAll(listOf("Diwali offer", "Results 2026")))

        // Row 0 is the first answered video, so play must pass its 41.mp4 URL, and the player must
        // show its description.
        rows.getChildAt(0).findViewById<View>(R.id.play).performClick()
        val play = shadowOf(host).nextStartedActivity
        assertEquals("http://videos.test/41.mp4", play.getStringExtra(GrowVideoPlayActivity.PARAM_VIDEO_URL))
        val player = Robolectric.buildActivity(GrowVideoPlayActivity::class.java, play).setup().get()
        assertEquals("Diwali offer", player.findViewById<TextView>(R.id.tv_video_desc).text.toString())

        rows.getChildAt(1).findViewById<View>(R.id.videoOptionsImg).performClick()
        // The options sheet is shown through a fragment transaction, so the main looper is idled
        // before the sheet can be found by its tag.
        ShadowLooper.idleMainLooper()
        val sheet = host.supportFragmentManager.findFragmentByTag("VideoOptionsBottomSheet") as VideoOptionsBottomSheet
        sheet.requireView().findViewById<View>(R.id.delete_video).performClick()
        // After the delete is answered the list is fetched again, so two list calls mean the
        // refresh has run.
        waitFor { app.server.requests.count { it.path.startsWith("/v3/marketingVideoCollateral/video/list") } == 2 }

        val videoCalls = app.server.requests.filter { it.path.startsWith("/v3/marketingVideoCollateral") }
        // The video API calls must come in this order: list, delete of v42 (the second row), list
        // again.
        assertEquals(listOf("GET", "DELETE", "GET"), videoCalls.map { it.method })
        assertEquals("/v3/marketingVideoCollateral/video/delete/v42", videoCalls[1].path)
    }

    @Test
    fun aTemplatesVariablesAreEditedWithinTheirLimitsAndSentAsANewVideo() {
        // The one variable allows 3 to 12 characters and is prefilled with Valmera; the screen
        // shows it as Institute name: Valmera.
        app.answer("GET/v3/marketingVideoCollateral/template/t7.json", """{"data": {"videoUrl": "http://videos.test/t7.mp4",
            "variables": [{"fieldTitle": "Institute name", "preFilledText": "Valmera", "minCharacters": 3, "maxCharacters": 12}]}}""")
        app.answer("POST/v3/marketingVideoCollateral/video/create.json", """{}""")

        val host = open("SCREEN_GROW_VIDEO_TEMPLATE", "t7", GrowVideoPlayActivity::class.java)
        waitFor { visibleTexts(host).contains("Institute name: Valmera") }
        host.findViewById<LinearLayout>(R.id.ll_variables).getChildAt(0).performClick()
        ShadowLooper.idleMainLooper()
        val dialog = host.supportFragmentManager.findFragmentByTag("VariableEditDialog") as VariableEditDialog
        val input = dialog.requireView().findViewById<EditText>(R.id.et_input)
        val save = dialog.requireView().findViewById<View>(R.id.btn_save)
        // Va has 2 characters, under the minimum of 3, so save is disabled and the field shows an
        // error.
        input.setText("Va")
        assertFalse(save.isEnabled)
        assertEquals("Enter at least 3 characters", input.error.toString())
        // Valmera Academy has 15 characters, over the maximum of 12, so save stays disabled.
        input.setText("Valmera Academy")
        assertFalse(save.isEnabled)
        // Star Tutors has 11 characters, within range, so save is enabled and the new text
        // replaces the prefilled one in the row.
        input.setText("Star Tutors")
        save.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(visibleTexts(host).toString(), visibleTexts(host).contains("Institute name: Star Tutors"))

        host.findViewById<Button>(R.id.btn_create_video).performClick()
        waitFor { host.isFinishing }
        // The create body carries the template id and every variable with its limits, with
        // preFilledText now holding the edited value.
        assertEquals("""{"templateId":"t7","variables":[{"fieldTitle":"Institute name","preFilledText":"Star Tutors","minCharacters":3,"maxCharacters":12}]}""",
            app.server.requests.last { it.method == "POST" && it.path.endsWith("/video/create") }.body)
        // Once the video is created, the screen finishes and starts MyVideosActivity.
        assertEquals(MyVideosActivity::class.java.name, shadowOf(host).nextStartedActivity.component?.className)
    }
}
