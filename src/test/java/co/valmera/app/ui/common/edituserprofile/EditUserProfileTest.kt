/*
 * Robolectric tests of the profile-section editor. open starts EditUserProfile with a one-field
 * section wrapped the way the info tab passes it, and forces a layout so the field rows exist.
 * save edits the name field, taps save and waits until the screen either finishes or shows a
 * toast. The tests then read the recorded request, the result intent handed back, the viewer
 * chooser started for a document field and the toast of a failed save.
 */
package co.valmera.app.ui.common.edituserprofile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.webkit.MimeTypeMap
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.visibleTexts
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import co.valmera.app.data.model.studentprofile.info.InfoAdapterModel
import co.valmera.app.data.model.studentprofile.info.InfoItemModel
import com.google.gson.JsonParser
import java.io.File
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
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class EditUserProfileTest {

    /**
     * Requests without an app.answer fail with a message starting "No answer for", which the last
     * test expects to see as the toast.
     */
    @get:Rule
    val app = ServedApp(token = null)

    /** Opens the editor as the info tab does (section, user id, position) on a section of [field]. */
    private fun open(field: InfoItemModel): Pair<EditUserProfile, RecyclerView> {
        val section = InfoAdapterModel().apply {
            sectionId = 1
            sectionName = "Personal details"
            subSections = arrayListOf(field)
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), EditUserProfile::class.java)
            .putExtra(EditUserProfile.bundleKey(), Bundle().apply { putParcelable(EditUserProfile.bundleKey(), section) })
            .putExtra(EditUserProfile.userIdKey(), 5)
            .putExtra(EditUserProfile.positionKey(), 2)
        val screen = Robolectric.buildActivity(EditUserProfile::class.java, intent).setup().get()
        assertTrue(visibleTexts(screen).contains("Personal details"))
        // Without an explicit measure and layout the RecyclerView has no child rows, and
        // getChildAt(0) in the callers would be null.
        return screen to screen.findViewById<RecyclerView>(R.id.rv_fields).apply { measure(0, 0); layout(0, 0, 1000, 2000) }
    }

    /** Opens the editor on the name field, types a new name and saves. */
    private fun save(): EditUserProfile {
        val (screen, fields) = open(InfoItemModel().apply { id = 31; key = "name"; subSectionName = "Name"; value = "Ravi"; isValueEditable = 1 })
        fields.getChildAt(0).findViewById<EditText>(R.id.et_field_value).apply { requestFocus() }.setText("Ravi Kumar")
        screen.findViewById<android.view.View>(R.id.btn_save_fields).performClick()
        // Waiting for either outcome lets the same helper serve both the successful and the
        // failing save.
        waitFor { screen.isFinishing || ShadowToast.getTextOfLatestToast() != null }
        return screen
    }

    @Test
    fun theEditedFieldsAreSavedAndGoBackToTheProfile() {
        app.answer("POST/v2/profiles/users/details/update.json", """{"message": "Saved"}""")

        val screen = save()

        assertEquals("/v2/profiles/users/details/update?userId=5", app.server.requests.single().path)
        val sent = JsonParser.parseString(app.server.requests.single().body).asJsonObject
        assertEquals(1, sent["sectionId"].asInt)
        assertEquals("Ravi Kumar", sent["fields"].asJsonArray[0].asJsonObject["value"].asString)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val result = shadowOf(screen).resultIntent
        assertEquals(2, result.getIntExtra(EditUserProfile.positionKey(), -1))
        val back = result.getBundleExtra(EditUserProfile.bundleKey())!!.getParcelable<InfoAdapterModel>(EditUserProfile.bundleKey())!!
        assertEquals("Ravi Kumar", back.subSections!![0].value)
    }

    @Test
    fun aKeptDocumentOpensInAViewerForItsType() {
        val file = File(RuntimeEnvironment.getApplication().filesDir, "Id proof.pdf").apply { writeText("%PDF-1.4") }
        // Robolectric's MimeTypeMap starts without mappings, so pdf is mapped here for the viewer
        // intent to get its type.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("pdf", "application/pdf")
        val (screen, fields) = open(InfoItemModel().apply { id = 40; key = "idProof"; subSectionName = "ID proof"; type = "document"; value = file.path })

        fields.getChildAt(0).findViewById<android.view.View>(R.id.btn_field_action).performClick()

        // The screen starts a chooser, and the viewer intent itself sits inside it as
        // EXTRA_INTENT.
        val viewer = shadowOf(screen).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_VIEW, viewer.action)
        assertEquals("application/pdf", viewer.type)
    }

    @Test
    fun aFailedSaveKeepsTheEditorOpenAndShowsTheServerMessage() {
        val screen = save()

        assertFalse(screen.isFinishing)
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No answer for POST /v2/profiles/users/details/update"))
    }
}
