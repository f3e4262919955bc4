/*
 * Shows the batch's tests in a RecyclerView, one row per TestListUiModel in items, which the
 * adapter owns and replaces wholesale through submitList. Each bind sets the name and a type
 * label, then asks the TestsView whether the user is a student to decide if the attempt button
 * shows. Taps go back to the same TestsView, either to open the test or to attempt it.
 */
package rennolix

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.april2019.ls.R
import co.valmera.app.utils.AppConstants.TestType
import extensions.isYesInt
import extensions.toVisibility

/**
 * The batch's tests, one row each: name and type; a tap opens the test, a student attempts an
 * online or practice test not yet attempted from its row.
 */
class TestsAdapter(
    private val items: MutableList<TestListUiModel>,
    private val view: TestsView
) : RecyclerView.Adapter<TestsAdapter.TestHolder>() {

    /**
     * Copies the incoming list before clearing items, so passing items itself still works:
     * clearing first would empty the source too. Every row is then redrawn.
     */
    fun submitList(list: List<TestListUiModel>) {
        val newItems = ArrayList(list)
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TestHolder =
        TestHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_renno_lix_test, parent, false))

    override fun onBindViewHolder(holder: TestHolder, position: Int) = holder.bind(items[position])

    override fun getItemCount(): Int = items.size

    inner class TestHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvName: TextView = itemView.findViewById(R.id.tv_test_name)
        private val tvType: TextView = itemView.findViewById(R.id.tv_test_type)
        private val tvAttempt: TextView = itemView.findViewById(R.id.tv_attempt_test)

        fun bind(item: TestListUiModel) {
            val test = item.test
            tvName.text = test.testName
            tvType.setText(
                when (test.testType) {
                    TestType.Online.value -> R.string.online_test
                    TestType.Practice.value -> R.string.practice_test
                    TestType.Subjective.value -> R.string.subjective_test
                    else -> R.string.offline_test
                }
            )

            // For example, a student sees the attempt button on an online test whose isAttempted
            // is not yes. A subjective or offline test, or a user who is not a student, gets it
            // hidden.
            val canAttempt = view.isStudent() && !test.isAttempted.isYesInt()
                    && (test.testType == TestType.Online.value || test.testType == TestType.Practice.value)
            tvAttempt.visibility = canAttempt.toVisibility()
            tvAttempt.setOnClickListener { view.onTestAttemptClicked(test) }
            itemView.setOnClickListener { view.onTestClicked(test) }
        }
    }
}
