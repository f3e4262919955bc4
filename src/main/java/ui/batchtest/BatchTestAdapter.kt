/*
 * Binds a list of student batch tests to RecyclerView rows, showing each test's name, tutor, marks
 * or an absent state, and a time line whose wording depends on whether the test is online and
 * which online type it is. The adapter keeps a reference to the list passed in, reads rows from it
 * by position, and `updateTests` empties and refills that same list before redrawing every row.
 * Time strings come from the presenter's `getFormattedTime`, and the view holder sets the
 * visibility and icons that never change per row.
 */
package ui.batchtest

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.april2019.ls.R
import co.valmera.app.data.model.student.dashboard.StudentBatchTest
import co.valmera.app.utils.AppConstants
import java.util.Locale

class BatchTestAdapter(
    private val testsList: ArrayList<StudentBatchTest>,
    context: Context,
    private val presenter: BatchTestPresenter<BatchTestView>
) : RecyclerView.Adapter<BatchTestAdapter.BatchTestViewHolder>() {

    /**
     * Built once from the constructor context and reused for every row that is inflated.
     */
    private val inflater = LayoutInflater.from(context)

    override fun getItemCount(): Int = testsList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BatchTestViewHolder {
        val view = inflater.inflate(R.layout.item_batch_test, parent, false)
        return BatchTestViewHolder(view)
    }

    override fun onBindViewHolder(holder: BatchTestViewHolder, position: Int) {
        val test = testsList[position]
        with(holder) {
            testName.text = test.testName
            assigneeName.text = itemView.context.getString(R.string.by_person, test.tutorName)
            // A null score means the student was absent; the total is blanked so a recycled row
            // doesn't keep an earlier test's "/max" text.
            if (test.scoredMarks == null) {
                marksObtained.setText(R.string.absent)
                totalMarks.text = ""
            } else {
                marksObtained.text = test.scoredMarks.toString()
                // For example maxMarks 50 gives "/50", shown beside the scored marks in a separate
                // view.
                totalMarks.text = "/%s".format("${test.maxMarks}")
            }
            // The date view is hidden on every bind, so it never shows in this list.
            testDate.visibility = View.GONE

            // Any test type other than Online takes the offline branch and shows its start time;
            // each branch sets both labels because rows are recycled.
            if (test.testType == AppConstants.TestType.Online.value) {
                // CMS tests show the full time window, other online tests only their end time
                if (test.onlineTestType == AppConstants.OnlineTestType.CLP_CMS.value || test.onlineTestType == AppConstants.OnlineTestType.TB_CMS.value) {
                    testTime.text = String.format(
                        Locale.getDefault(),
                        "%s - %s",
                        presenter.getFormattedTime(test.startTime),
                        presenter.getFormattedTime(test.endTime)
                    )
                }else testTime.text = itemView.context.getString(R.string.label_ends_at_xs, presenter.getFormattedTime(test.endTime))
                onlineLabel.visibility = View.VISIBLE
                offlineLabel.visibility = View.GONE
            } else {
                testTime.text = itemView.context.getString(R.string.label_starts_at_xs, presenter.getFormattedTime(test.startTime))
                offlineLabel.visibility = View.VISIBLE
                onlineLabel.visibility = View.GONE
            }
        }
    }

    /**
     * A null argument leaves the adapter empty; the list is changed in place, so the list the
     * caller passed to the constructor changes too, and every row is redrawn.
     */
    fun updateTests(listTests: ArrayList<StudentBatchTest>?) {
        testsList.clear()
        listTests?.let { testsList.addAll(it) }
        notifyDataSetChanged()
    }

    inner class BatchTestViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val testName: TextView = itemView.findViewById(R.id.tv_test_name)
        val assigneeName: TextView = itemView.findViewById(R.id.tv_assignee_name)
        val testTime: TextView = itemView.findViewById(R.id.tv_test_time)
        val testDate: TextView = itemView.findViewById(R.id.tv_test_date)
        val marksObtained: TextView = itemView.findViewById(R.id.tv_marks_obtained)
        val totalMarks: TextView = itemView.findViewById(R.id.tv_total_marks)
        val marksLayout: LinearLayout = itemView.findViewById(R.id.ll_marks)
        val onlineLabel: LinearLayout = itemView.findViewById(R.id.ll_online_label)
        val offlineLabel: LinearLayout = itemView.findViewById(R.id.ll_offline_label)

        private val footerView: View = itemView.findViewById(R.id.common_layout_footer)

        /**
         * Runs once per holder: the marks block is always shown, the footer always hidden, and the
         * clock and calendar icons are placed on the left of the time and date views.
         */
        init {
            marksLayout.visibility = View.VISIBLE
            footerView.visibility = View.GONE
            testTime.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_clock_time_colorsecondarytext, 0, 0, 0)
            testDate.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_date_range_colorsecondarytext, 0, 0, 0)
        }
    }
}
