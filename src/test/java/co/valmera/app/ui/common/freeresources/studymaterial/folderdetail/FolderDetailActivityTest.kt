/*
 * Tests the folder screen reached through DeepLinkActivity with SCREEN_FOLDER_DETAIL and the
 * folder id as paramOne, as a signed-in tutor. The screen loads its name and attachments from
 * /v2/attachments/{id}. A long press on an attachment row deletes it with DELETE /v2/attachments,
 * naming the folder id, and the folder is then loaded again. A failed load and a failed folder
 * delete are each toasted with the failed request's method and path, and the screen stays open.
 */
package co.valmera.app.ui.common.freeresources.studymaterial.folderdetail

import android.view.View
import android.widget.LinearLayout
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.visibleTexts
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import co.valmera.app.ValmeraApplication
import co.valmera.app.utils.AppConstants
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
import app.deeplink.DeeplinkRouter
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.ui.common.deeplink.DeepLinkActivity
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FolderDetailActivityTest {

    @get:Rule
    val app = ServedApp()

    @Before
    fun setUp() {
        val dataManager = (RuntimeEnvironment.getApplication() as ValmeraApplication).getApiDelegate()
        dataManager.setLoginMode(AppConstants.LoginMode.MODE_LOGGED_IN)
        dataManager.setUserType(AppConstants.UserType.TUTOR.value)
    }

    /** As a card or push opens a folder: SCREEN_FOLDER_DETAIL with the folder's id through DeepLinkActivity. */
    private fun open(folderId: Int): FolderDetailActivity {
        // The folder id travels as a string in paramOne; for 14 it ends up in the load path
        // /v2/attachments/14.
        val deeplink = DeeplinkRouter.resolveIntent(RuntimeEnvironment.getApplication(),
            DeeplinkModel().apply { screen = "SCREEN_FOLDER_DETAIL"; paramOne = folderId.toString() })
        val router = Robolectric.buildActivity(DeepLinkActivity::class.java, deeplink).setup().get()
        return Robolectric.buildActivity(FolderDetailActivity::class.java, shadowOf(router).nextStartedActivity).setup().get()
    }

    @Test
    fun tutorSeesTheFolderAndDeletesAnAttachment() {
        app.answer("GET/v2/attachments/14.json", """{"data": {"name": "Notes", "attachments": [{"id": 3, "fileName": "ch1.pdf"}]}}""")
        app.answer("DELETE/v2/attachments.json", """{"message": "deleted"}""")

        val screen = open(14)
        waitFor { visibleTexts(screen).contains("ch1.pdf") }
        assertTrue(visibleTexts(screen).toString(), visibleTexts(screen).containsAll(listOf("Notes", "ch1.pdf")))

        // Rows are children of llAttachments in list order, so row 0 is ch1.pdf.
        screen.findViewById<LinearLayout>(R.id.llAttachments).getChildAt(0).performLongClick()
        // A second GET of the same folder marks the reload that follows the completed delete.
        waitFor { app.server.requests.count { it.path == "/v2/attachments/14" } == 2 }

        val delete = app.server.requests.single { it.method == "DELETE" }
        assertEquals("/v2/attachments", delete.path)
        // The folder is named in the delete body as folderId 14; this is checked as a substring,
        // so other fields may vary.
        assertTrue(delete.body, delete.body.contains("\"folderId\":14"))
        assertEquals(2, app.server.requests.count { it.path == "/v2/attachments/14" })
    }

    @Test
    fun failedLoadAndFolderDeleteAreShown() {
        // Folder 15 has no registered answer, so its load fails.
        val screen = open(15)
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No answer for GET /v2/attachments/15"))

        screen.findViewById<View>(R.id.btnDeleteFolder).performClick()
        waitFor { ShadowToast.getTextOfLatestToast().startsWith("No answer for DELETE") }

        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No answer for DELETE /v2/folders"))
        // The folder delete sends its id in the folderIdColl array, here [15].
        assertTrue(app.server.requests.last().body.contains("\"folderIdColl\":[15]"))
        assertFalse(screen.isFinishing)
    }
}
