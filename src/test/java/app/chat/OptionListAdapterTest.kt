/*
 * Robolectric test of the poll option adapter in a bare list. A tap reports the option's index
 * until the adapter is switched out of its option layout; after that the selected answer takes
 * touches and a row no longer reports a choice.
 */
package app.chat

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import co.valmera.app.data.model.antmedia.OptionData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** No screen of the tree shows a live-class poll: the options are listed in a plain RecyclerView. */
@RunWith(RobolectricTestRunner::class)
class OptionListAdapterTest {

    /** Nothing here calls the server, but the app's graph needs its address to build. */
    @get:Rule
    val app = ServedApp(token = null)

    @Test
    fun aTapChoosesAnOptionWhileTheAnswerShownToAParticipantCannotBeChanged() {
        // Receives the index of each option the adapter reports.
        val chosen = ArrayList<Int>()
        val adapter = OptionListAdapter { chosen.add(it.index) }
        val context = RuntimeEnvironment.getApplication()
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); this.adapter = adapter }
        fun row(position: Int): View {
            // Lays the list out first, so the position has a bound holder.
            list.measure(0, 0); list.layout(0, 0, 1000, 2000)
            return list.findViewHolderForAdapterPosition(position)!!.itemView
        }
        // The second option is the selected one.
        adapter.submitList(listOf(OptionData().apply { index = 0 }, OptionData().apply { index = 1; isSelected = true }))
        waitFor { adapter.itemCount == 2 }

        // Index 1 is shown as the letter B.
        assertEquals("B", row(1).findViewById<TextView>(R.id.tvOption).text.toString())
        assertTrue(row(1).isSelected && !row(0).isSelected)
        row(0).performClick()
        assertEquals(listOf(0), chosen)

        adapter.useOptionLayout = false
        // Rebinds every row in the non-option layout.
        adapter.notifyDataSetChanged()
        val answer = row(1).findViewById<View>(R.id.optionLayout)
        assertTrue(answer.isSelected)
        val time = SystemClock.uptimeMillis()
        // dispatchTouchEvent returns true when the view takes the event.
        assertTrue(answer.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1f, 1f, 0)))
        assertTrue(answer.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 1f, 1f, 0)))
        // performClick returns false when no click listener is set on the row.
        assertFalse(row(0).performClick())
        assertEquals(listOf(0), chosen)
    }
}
