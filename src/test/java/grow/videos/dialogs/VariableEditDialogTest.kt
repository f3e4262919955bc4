package grow.videos.dialogs

import android.view.View
import android.widget.EditText
import co.april2019.ls.R
import co.valmera.app.ServedApp
import co.valmera.app.data.model.grow.videos.Variable
import co.valmera.app.ui.base.BaseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The marketing video screens that open these dialogs are absent: each is shown in a plain screen, the test as its listener. */
@RunWith(RobolectricTestRunner::class)
class VariableEditDialogTest {

    /** Nothing here calls the server, but the app's graph needs its address to build. */
    @get:Rule
    val app = ServedApp(token = null)

    @Test
    fun aTemplateVariableIsEditedWithinItsLimits() {
        val variable = Variable().apply { fieldTitle = "Institute name"; preFilledText = "Valmera"; minCharacters = 3; maxCharacters = 12 }
        val saved = ArrayList<Pair<String?, Int>>()
        val dialog = VariableEditDialog(variable, 4, object : VariableEditDialog.VariableEditListener {
            override fun onVariableSaved(updatedVariable: Variable, position: Int) {
                saved.add(updatedVariable.preFilledText to position)
            }
        })
        dialog.show(Robolectric.buildActivity(BaseActivity::class.java).setup().get().supportFragmentManager, "variable")
        ShadowLooper.idleMainLooper()
        val input = dialog.requireView().findViewById<EditText>(R.id.et_input)
        val save = dialog.requireView().findViewById<View>(R.id.btn_save)

        input.setText("Va")
        assertFalse(save.isEnabled)
        assertEquals("Enter at least 3 characters", input.error.toString())
        input.setText("Valmera Academy")
        assertFalse(save.isEnabled)

        input.setText("Star Tutors")
        assertTrue(save.isEnabled)
        save.performClick()
        assertEquals(listOf("Star Tutors" to 4), saved)
    }

    @Test
    fun aVideosOptionsAskToShareOrDeleteIt() {
        val asked = ArrayList<String>()
        val listener = object : VideoOptionsBottomSheet.VideoOptionsListener {
            override fun onShareRequested(isShareSheet: Boolean) { asked.add("share $isShareSheet") }
            override fun onDeleteRequested(videoId: String) { asked.add("delete $videoId") }
            override fun onDownloadRequested() { asked.add("download") }
            override fun getTutorId(): Int? = 7
        }
        val screen = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        listOf(R.id.share_video, R.id.delete_video).forEach { option ->
            val sheet = VideoOptionsBottomSheet(co.valmera.app.data.model.grow.videos.MyVideoTemplateModel().apply { videoId = "v42" })
            sheet.setListener(listener)
            sheet.show(screen.supportFragmentManager, "options")
            ShadowLooper.idleMainLooper()
            sheet.requireView().findViewById<View>(option).performClick()
        }
        assertEquals(listOf("share false", "delete v42"), asked)
    }
}
