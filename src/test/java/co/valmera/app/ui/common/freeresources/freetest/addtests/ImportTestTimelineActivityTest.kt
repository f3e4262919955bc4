/*
 * Robolectric tests of the free-test timeline editor, opened in edit mode on shared test st5.
 * Choices are made in bottom sheets for attempts and time range, btn_done sends them as a PATCH to
 * the test's update path, and a TestSavedBottomSheet confirms the save. Pressing Done on that
 * sheet finishes the screen with RESULT_OK. start returns the controller for the recreation test,
 * while open returns only the activity. Requests are read from the rule's server log, and send
 * counts the log before clicking so that it returns the body of the new request.
 */
package co.valmera.app.ui.common.freeresources.freetest.addtests

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import app.freetest.AttemptsBottomSheet
import app.freetest.FreeTestTimeRangeBottomSheet
import app.freetest.TestSavedBottomSheet
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import co.valmera.app.data.model.freeresources.TestFolderListItem
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ImportTestTimelineActivityTest {

    @get:Rule
    val app = ServedApp()

    /** Opened as the test folder's edit action opens it: the free test and the edit flag. */
    private fun start() = Robolectric.buildActivity(ImportTestTimelineActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), ImportTestTimelineActivity::class.java)
            .putExtra("param_test_folder_list_item", TestFolderListItem().apply { id = "st5"; name = "Weekly quiz"; noOfAttempts = 1 })
            .putExtra("param_test_edit_type", true)).setup()

    private fun open() = start().get()

    @Test
    fun theAttemptsChosenInTheirSheetAreSentAndTheEditConfirmed() {
        app.answer("PATCH/tutor/api/v2/diy/shared-test/update/st5.json", """{"message": "ok"}""")
        val screen = open()

        screen.findViewById<View>(R.id.tv_attempts).performClick()
        // Idling commits the sheet's fragment before it is looked up with single.
        ShadowLooper.idleMainLooper()
        (screen.supportFragmentManager.fragments.single { it is AttemptsBottomSheet } as AttemptsBottomSheet).requireView().apply {
            findViewById<EditText>(R.id.etAttempts).setText("3")
            findViewById<View>(R.id.btnDone).performClick()
        }
        screen.findViewById<View>(R.id.btn_done).performClick()
        // The saved sheet is added only after the PATCH is answered, so the wait also requires
        // that its view has been created.
        waitFor { screen.supportFragmentManager.fragments.any { it is TestSavedBottomSheet && it.view != null } }

        val sent = app.server.requests.single()
        // The answer key above carries the method and a .json suffix, while the recorded path has
        // neither.
        assertEquals("PATCH /tutor/api/v2/diy/shared-test/update/st5", "${sent.method} ${sent.path}")
        assertEquals(3, JsonParser.parseString(sent.body).asJsonObject["noOfAttempts"].asInt)
        val saved = screen.supportFragmentManager.fragments.single { it is TestSavedBottomSheet } as TestSavedBottomSheet
        saved.requireView().findViewById<View>(R.id.btnDone).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals(true, screen.isFinishing)
    }

    @Test
    fun theTimeRangeChosenBeforeIsKeptWhenItsSheetIsClosedWithDoneAgain() {
        app.answer("PATCH/tutor/api/v2/diy/shared-test/update/st5.json", """{"message": "ok"}""")
        val screen = open()
        fun sheet(): View {
            screen.findViewById<View>(R.id.tv_time_range).performClick()
            ShadowLooper.idleMainLooper()
            // last takes the newest time range sheet, since an earlier one may still be in the
            // fragment manager.
            return screen.supportFragmentManager.fragments.last { it is FreeTestTimeRangeBottomSheet }.requireView()
        }
        sheet().apply {
            findViewById<View>(R.id.cbStartTime).performClick()
            findViewById<View>(R.id.cbEndTime).performClick()
            findViewById<View>(R.id.btnDone).performClick()
        }
        val chosen = JsonParser.parseString(send(screen)).asJsonObject

        // Lets the clock move, so a second Done that recomputed the times from now would give
        // different epochs and fail the comparison.
        Thread.sleep(5)
        sheet().findViewById<View>(R.id.btnDone).performClick()
        val again = JsonParser.parseString(send(screen)).asJsonObject
        assertEquals(chosen["epochStartTime"], again["epochStartTime"])
        assertEquals(chosen["epochEndTime"], again["epochEndTime"])
    }

    private fun send(screen: ImportTestTimelineActivity): String {
        val before = app.server.requests.size
        screen.findViewById<View>(R.id.btn_done).performClick()
        // Waits for the log to grow past its size before the click, so last is the request this
        // click sent.
        waitFor { app.server.requests.size > before }
        return app.server.requests.last().body
    }

    @Test
    fun aSheetOpenWhenTheScreenIsRecreatedClosesInsteadOfCrashing() {
        val controller = start()
        controller.get().findViewById<View>(R.id.tv_attempts).performClick()
        ShadowLooper.idleMainLooper()

        controller.recreate()
        ShadowLooper.idleMainLooper()
        assertFalse(controller.get().supportFragmentManager.fragments.any { it is AttemptsBottomSheet })
    }

    @Test
    fun aFailedSaveIsShownAndTheScreenStays() {
        // No answer is registered, so the save fails; this screen is expected to show its generic
        // error string rather than the server's message.
        val screen = open()
        screen.findViewById<View>(R.id.btn_done).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }

        assertEquals(screen.getString(R.string.some_error_occurred), ShadowToast.getTextOfLatestToast())
        assertFalse(screen.isFinishing)
    }
}
