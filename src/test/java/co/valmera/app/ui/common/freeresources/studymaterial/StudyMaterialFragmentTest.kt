/*
 * setUp signs in as a tutor and registers the tags list and the contents of folder 0, which
 * FreeResourcesActivity loads after its SCREEN_MATERIAL deeplink. The add flow spans two
 * activities. The header button starts AddResourceActivity, whose done button first checks the
 * link with youtubeCheck and fills in the title. A second done posts the video. The result handed
 * back to the materials screen then triggers a status request, and its message is toasted. A check
 * that returns no items refuses the link, and pressing done again checks once more without
 * posting.
 */
package co.valmera.app.ui.common.freeresources.studymaterial

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.visibleTexts
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import co.valmera.app.ValmeraApplication
import co.valmera.app.openByDeeplink
import co.valmera.app.ui.common.freeresources.FreeResourcesActivity
import co.valmera.app.utils.AppConstants
import com.google.gson.JsonParser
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
import org.robolectric.shadows.ShadowToast
import ui.resources.AddResourceActivity

/** The materials screen (SCREEN_MATERIAL) opens on the study material: its tags, then its folders and videos; a tutor adds a video. */
@RunWith(RobolectricTestRunner::class)
class StudyMaterialFragmentTest {

    @get:Rule
    val app = ServedApp()

    @Before
    fun setUp() {
        val dataManager = (RuntimeEnvironment.getApplication() as ValmeraApplication).getApiDelegate()
        dataManager.setLoginMode(AppConstants.LoginMode.MODE_LOGGED_IN)
        dataManager.setUserType(AppConstants.UserType.TUTOR.value)
        app.answer("GET/v2/tags.json", """{"data": {"list": [{"id": 3, "name": "Algebra"}]}}""")
        // Folder id 0 is the one the screen requests on opening; its reply holds one folder and
        // one video, which the list shows together.
        app.answer("POST/v2/videos/folder/0.json", """{"data": {"folders": [{"id": 5, "name": "Chapter notes"}], "videos": [{"id": 7, "title": "Intro video"}]}}""")
    }

    private fun openMaterials(): FreeResourcesActivity {
        val materials = openByDeeplink<FreeResourcesActivity>("SCREEN_MATERIAL")
        // The video title is awaited because the folder request only follows the tags request, so
        // it is the last content to appear.
        waitFor { visibleTexts(materials).contains("Intro video") }
        return materials
    }

    /** Opens the add-video screen from the list's header button and checks a YouTube link. */
    private fun checkLink(materials: FreeResourcesActivity): Pair<Intent, AddResourceActivity> {
        materials.findViewById<android.view.View>(R.id.import_button).performClick()
        // The intent started by the header button is kept so that its result can later be
        // delivered back to the materials screen.
        val request = shadowOf(materials).nextStartedActivity
        val add = Robolectric.buildActivity(AddResourceActivity::class.java, request).setup().get()
        // The short link's last segment, abc123XYZ_0, is the id later sent to youtubeCheck and
        // used in the status path.
        add.findViewById<EditText>(R.id.et_enter_link).setText("https://youtu.be/abc123XYZ_0")
        add.findViewById<android.view.View>(R.id.b_done).performClick()
        return request to add
    }

    @Test
    fun theStudyMaterialListsItsFoldersAndVideosOnceTheTagsAreIn() {
        val materials = openMaterials()

        // Total 2 matches the one folder plus the one video in the folder reply.
        assertTrue(visibleTexts(materials).toString(), visibleTexts(materials).containsAll(listOf("Study material", "Tests", "Chapter notes", "Intro video", "Total 2")))
        val paths = app.server.requests.map { "${it.method} ${it.path.substringBefore('?')}" }
        // Queries are stripped before comparing paths, and the folder POST must come after the
        // tags GET.
        assertTrue(paths.toString(), paths.indexOf("GET /v2/tags") < paths.indexOf("POST /v2/videos/folder/0"))
        val body = JsonParser.parseString(app.server.requests.single { it.path == "/v2/videos/folder/0" }.body).asJsonObject
        // The folder request asks for a page of 20 items.
        assertEquals(20, body["limit"].asInt)
    }

    @Test
    fun aTutorAddsAYoutubeVideoAndSeesItsProcessingStatus() {
        app.answer("POST/v2/youtubeCheck.json", """{"data": {"items": [{"snippet": {"title": "Limits explained", "liveBroadcastContent": "none"}}]}}""")
        app.answer("POST/v2/videos.json", """{"data": {}}""")
        app.answer("GET/v3/resource/video/status/abc123XYZ_0.json", """{"message": "Processing"}""")
        val materials = openMaterials()

        val (request, add) = checkLink(materials)
        // The first done only checks the link; the title field is filled from the snippet title
        // before the second done posts the video.
        waitFor { add.findViewById<EditText>(R.id.et_enter_title).text.toString() == "Limits explained" }
        add.findViewById<android.view.View>(R.id.b_done).performClick()
        waitFor { add.isFinishing }
        assertEquals("""{"id":"abc123XYZ_0"}""", app.server.requests.single { it.path == "/v2/youtubeCheck" }.body)
        val sent = JsonParser.parseString(app.server.requests.single { it.path == "/v2/videos" }.body).asJsonObject
        assertEquals("Limits explained", sent["title"].asString)
        // parentFolderId 0 is the folder the list was opened on.
        assertEquals(0, sent["parentFolderId"].asInt)

        // The add screen was built separately, so its result is delivered to the materials screen
        // by hand, using the original request intent.
        shadowOf(materials).receiveResult(request, Activity.RESULT_OK, shadowOf(add).resultIntent)
        waitFor { ShadowToast.getTextOfLatestToast() == "Processing" }
        assertEquals("Processing", ShadowToast.getTextOfLatestToast())
        // The status request for the new video carries type=free.
        assertTrue(app.server.requests.any { it.path.startsWith("/v3/resource/video/status/abc123XYZ_0?type=free") })
    }

    @Test
    fun aLinkWithoutAVideoIsRefused() {
        // An empty items list means the link names no video.
        app.answer("POST/v2/youtubeCheck.json", """{"data": {"items": []}}""")
        val (_, add) = checkLink(openMaterials())
        waitFor { ShadowToast.getTextOfLatestToast() != null }

        assertEquals(add.getString(R.string.invalid_video_link_url), ShadowToast.getTextOfLatestToast())
        add.findViewById<android.view.View>(R.id.b_done).performClick()
        // Each press of done repeats the check while the link is refused, so the count reaches 2
        // and no video is ever posted.
        waitFor { app.server.requests.count { it.path == "/v2/youtubeCheck" } == 2 }
        assertEquals(2, app.server.requests.count { it.path == "/v2/youtubeCheck" })
        assertTrue(app.server.requests.none { it.path == "/v2/videos" })
    }
}
