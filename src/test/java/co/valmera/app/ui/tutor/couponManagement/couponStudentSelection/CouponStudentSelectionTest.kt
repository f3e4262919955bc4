/*
 * Checks, under Robolectric, that the student-selection screen keeps running when every graph-api
 * call is answered with an errors array. The message is toasted, and no count line or rows appear.
 * A search typed afterwards still issues a new request. The activity is built with the coupon code
 * extra and fully set up, and the test then reads the requests recorded by the ServedApp rule's
 * server.
 */
package co.valmera.app.ui.tutor.couponManagement.couponStudentSelection

import android.content.Intent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ListView
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.visibleTexts
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CouponStudentSelectionTest {

    @get:Rule
    val app = ServedApp()

    /**
     * Polls until some toast exists, so the caller gets the first message raised after setup
     * instead of null.
     */
    private fun toast(): String? {
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    private fun screen(code: String?) = Robolectric.buildActivity(CouponStudentSelection::class.java,
        Intent(RuntimeEnvironment.getApplication(), CouponStudentSelection::class.java).putExtra("PARAM_COUPON_CODE", code)).setup().get()

    /**
     * Bodies of graph-api requests in the order they were recorded. Index 0 is the load made
     * during setup, so the request from a later action sits at index 1.
     */
    private fun graphApiBodies() = app.server.requests.filter { it.path.startsWith("/cams/graph-api") }.map { it.body }

    @Test
    fun theServersErrorIsShownAndTheScreenStays() {
        app.answer("POST/cams/graph-api.json", """{"errors": [{"message": "Not allowed"}]}""")

        val screen = screen("DIWALI")
        assertEquals("Not allowed", toast())
        // A line ending in " students" would mean a count was rendered from data, which must not
        // happen when the load failed.
        assertTrue(!screen.isFinishing && visibleTexts(screen).none { it.endsWith(" students") })
        assertEquals(0, screen.findViewById<ListView>(R.id.lv_students).count)
        // The done action on the search field fires the search. The test then waits for a second
        // graph-api body carrying the typed term as "search":"Asha".
        screen.findViewById<EditText>(R.id.et_search).apply { setText("Asha") }.onEditorAction(EditorInfo.IME_ACTION_DONE)
        waitFor { graphApiBodies().size >= 2 }
        assertTrue(graphApiBodies()[1].contains("\"search\":\"Asha\""))
    }
}
