/*
 * Shows the free-test time-range and attempts bottom sheets in a bare BaseActivity and checks what
 * each one reports through one shared callback. The callback appends every report to a single list
 * in call order. The time sheet reports a start and then an end, so a test reads the first two
 * entries as that pair. The attempts sheet reports only text, which is stored with 0 as its
 * millis. Each sheet is shown through show, which idles the main looper so that the sheet's view
 * exists before it is touched.
 */
package app.freetest

import android.view.View
import co.april2019.ls.R
import co.valmera.app.ServedApp
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.utils.DateUtils2
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Each free-test sheet shown in a plain screen, the test noting what it is told. */
@RunWith(RobolectricTestRunner::class)
class FreeTestTimeRangeBottomSheetTest {

    /** Nothing here calls the server, but the app's graph needs its address to build. */
    @get:Rule
    val app = ServedApp(token = null)

    /**
     * Every callback report lands here in call order as a text and millis pair. The time-range
     * test clears it between its two sheets, so the second check sees only the second sheet's
     * pair.
     */
    private val chosen = ArrayList<Pair<String?, Long>>()

    private val callback = object : FreeTestBottomSheetCallback {
        override fun onAttemptsSelected(attemptText: String?) {
            // No time goes with an attempt count, so 0 fills the millis slot, and the attempts
            // test compares only the text.
            chosen.add(attemptText to 0L)
        }
        override fun onStartTimeSelected(dateText: String?, millis: Long) {
            chosen.add(dateText to millis)
        }
        override fun onEndTimeSelected(dateText: String?, millis: Long) {
            chosen.add(dateText to millis)
        }
    }

    /**
     * Builds a fresh activity on each call, so each sheet gets its own fragment manager. Idling
     * the main looper runs the pending show transaction; without it, requireView would throw
     * because the view would not be created yet.
     */
    private fun show(sheet: androidx.fragment.app.DialogFragment): View {
        val screen = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        sheet.show(screen.supportFragmentManager, "sheet")
        ShadowLooper.idleMainLooper()
        return sheet.requireView()
    }

    @Test
    fun aStartAndAnEndTimeThreeHoursLaterOrAnytimeAreChosen() {
        val sheet = FreeTestTimeRangeBottomSheet(callback, null, null)
        show(sheet).apply {
            findViewById<View>(R.id.cbStartTime).performClick()
            findViewById<View>(R.id.cbEndTime).performClick()
            findViewById<View>(R.id.btnDone).performClick()
        }
        // Destructuring takes the first two reports, the start and then the end. With both boxes
        // ticked, the end is expected 3 × 60 × 60 × 1000 = 10,800,000 ms after the start, and each
        // text is its millis formatted and upper-cased.
        val (start, end) = chosen
        assertEquals(3 * 60 * 60 * 1000L, end.second - start.second)
        assertEquals(DateUtils2.formatDateTime(start.second).uppercase(), start.first)
        assertEquals(DateUtils2.formatDateTime(end.second).uppercase(), end.first)

        chosen.clear()
        // With nothing ticked, Done is expected to report Anytime with -1 as the start, then an
        // empty text with -1 as the end.
        show(FreeTestTimeRangeBottomSheet(callback, null, null)).findViewById<View>(R.id.btnDone).performClick()
        assertEquals(listOf("Anytime" to -1L, "" to -1L), chosen)
    }

    @Test
    fun attemptsAreTypedOrUnlimited() {
        show(AttemptsBottomSheet(callback, "")).apply {
            findViewById<android.widget.EditText>(R.id.etAttempts).setText("3")
            findViewById<View>(R.id.btnDone).performClick()
        }
        // This sheet starts from the count 3, yet ticking Unlimited replaces it, so the two
        // reports read 3 and then Unlimited.
        show(AttemptsBottomSheet(callback, "3")).apply {
            findViewById<View>(R.id.cbUnlimited).performClick()
            findViewById<View>(R.id.btnDone).performClick()
        }
        assertEquals(listOf("3", "Unlimited"), chosen.map { it.first })
    }
}
