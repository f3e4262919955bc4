/*
 * Shows a batch's class timings as tabs, one for each day of the week. Each tab is a
 * BatchTimingsFragment built from the intent's batch id and a Calendar day constant. It is titled
 * with that weekday's name in the default locale.
 */
package batch.timing

import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import app.ui.pager.TabFragmentAdapter
import co.april2019.ls.R
import co.valmera.app.ui.base.BaseActivity
import com.google.android.material.tabs.TabLayout
import java.text.DateFormatSymbols
import java.util.Calendar

/** A batch's class timings (PARAM_BATCH_ID): a page of BatchTimingsFragment for each day of the week. */
class BatchTimingsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_batch_details)
        // The id is -1 when the intent carries none, and it is passed to every tab unchanged.
        val batchId = intent.getIntExtra(PARAM_BATCH_ID, -1)
        val adapter = TabFragmentAdapter(supportFragmentManager)
        // weekdays is indexed by Calendar's day constants, SUNDAY = 1 through SATURDAY = 7, so
        // dayNames[day] in the loop below is that tab's weekday name.
        val dayNames = DateFormatSymbols.getInstance().weekdays
        for (day in Calendar.SUNDAY..Calendar.SATURDAY) {
            adapter.addFragmentWithTitle(BatchTimingsFragment.newInstance(batchId, day), dayNames[day])
        }
        val viewPager = findViewById<ViewPager>(R.id.viewPager)
        viewPager.adapter = adapter
        // The tab strip takes its labels from the titles added to the adapter.
        findViewById<TabLayout>(R.id.tabs).setupWithViewPager(viewPager)
    }

    companion object {
        const val PARAM_BATCH_ID = "PARAM_BATCH_ID"
    }
}
