/*
 * Binds one RecyclerView row either as a filter header or as a test card. bindFilter sets the
 * title and dot and reports the row's adapter position on click. bindTest fills a StudentBatchTest
 * into name, author, type badge, batch or course label, timing and marks, and forwards item clicks
 * to the listener. isCourseView, fixed at construction, chooses between the course name without
 * timings and the batch name with timings.
 */
package app.di.support

import rennolix.ChatUtils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.Html
import android.view.View
import android.widget.LinearLayout
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import co.april2019.ls.R
import co.valmera.app.data.model.student.dashboard.StudentBatchTest
import co.valmera.app.utils.AppConstants

import extensions.isNotEmpty
import extensions.toVisibility

import java.util.Locale

class TestViewHolder(
    val rootView: View,
    viewType: Int,
    val isCourseView: Boolean,
    val listener: TestListAdapter.OnTestClickListener?
) : RecyclerView.ViewHolder(rootView) {

    fun bindFilter(
        title: String,
        clickListener: (Int) -> Unit, showDot: Boolean
    ) {

        rootView.apply {
            val llFilter = findViewById<RelativeLayout>(R.id.ll_filter)
            val testsCount = findViewById<AppCompatTextView>(R.id.testsCount)
            val dot = findViewById<ImageView>(R.id.iv_dot)
            testsCount.text = title
            if (showDot) {
                dot.visibility = View.VISIBLE
            } else {
                dot.visibility = View.GONE
            }

            llFilter.setOnClickListener {
                // adapterPosition is read when the click happens, not at bind time, so it follows
                // moves; it is RecyclerView.NO_POSITION (-1) if the row has left the adapter.
                clickListener.invoke(adapterPosition)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindTest(test: StudentBatchTest, context: Context?) {
        // Item clicks do nothing when no listener was given.
        itemView.setOnClickListener {
            listener?.onTestClick(test)
        }
        rootView.apply {
            val name: AppCompatTextView = findViewById(R.id.name)
            val createdByName: AppCompatTextView = findViewById(R.id.createdByName)
            val bullet: View = findViewById(R.id.bullet)
            val testTypeOnline: AppCompatTextView = findViewById(R.id.testTypeOnline)
            val testTypeOffline: AppCompatTextView = findViewById(R.id.testTypeOffline)
            val testTypePractice: AppCompatTextView = findViewById(R.id.testTypePractice)
            val testTypeSubjective: AppCompatTextView = findViewById(R.id.testTypeSubjective)
            val marks: AppCompatTextView = findViewById(R.id.marks)
            val batchName: AppCompatTextView = findViewById(R.id.batchName)
            val llTimings: LinearLayout = findViewById(R.id.ll_timings)
            val tvTimings: AppCompatTextView = findViewById(R.id.tv_timings)

            name.text = test.testName
            // The author line is the R.string.by text followed by tutorName; an empty name clears
            // the text so a recycled row shows no old author.
            if (test.tutorName.isNotEmpty()) {
                createdByName.text = context?.getString(R.string.by) + test.tutorName
            } else {
                createdByName.text = ""
            }

            // Only the badge whose value equals testType receives true, so at most one badge is
            // made visible.
            testTypeOnline.visibility = (test.testType == AppConstants.TestType.Online.value).toVisibility()
            testTypeOffline.visibility = (test.testType == AppConstants.TestType.Offline.value).toVisibility()
            testTypePractice.visibility = (test.testType == AppConstants.TestType.Practice.value).toVisibility()
            testTypeSubjective.visibility = (test.testType == AppConstants.TestType.Subjective.value).toVisibility()
            llTimings.visibility = (!isCourseView).toVisibility()

            // Course rows show the course name without bullet or timings; batch rows show the
            // bullet only when there is a batch name.
            if (isCourseView) {
                if (test.courseName.isNotEmpty())
                    batchName.text = test.courseName
                else
                    batchName.text = ""
                bullet.visibility = View.GONE
            } else {
                if (test.batchName.isNotEmpty()) {
                    bullet.visibility = View.VISIBLE
                    batchName.text = test.batchName
                } else {
                    bullet.visibility = View.GONE
                    batchName.text = ""
                }

                // Online tests with onlineTestType CLP_CMS or TB_CMS show a start - end range,
                // other online tests show the ends_at label with the end time, and Practice and
                // every other type show the starts_at label with the start time.
                when (test.testType) {
                    AppConstants.TestType.Online.value -> {
                        if (test.onlineTestType == AppConstants.OnlineTestType.CLP_CMS.value || test.onlineTestType == AppConstants.OnlineTestType.TB_CMS.value) {
                            tvTimings.text = String.format(
                                Locale.getDefault(),
                                "%s - %s",
                                ChatUtils.formatCalendarForRange(test.startTime, tvTimings.context),
                                ChatUtils.formatCalendarForRange(test.endTime, tvTimings.context)
                            )
                        } else {
                            tvTimings.text = String.format(
                                Locale.getDefault(), "%s %s",
                                context?.getString(R.string.ends_at),
                                ChatUtils.formatCalendar(test.endTime, tvTimings.context)
                            )
                        }
                    }

                    AppConstants.TestType.Practice.value -> {
                        tvTimings.text = String.format(
                            Locale.getDefault(), "%s %s",
                            context?.getString(R.string.starts_at),
                            ChatUtils.formatCalendar(test.startTime, tvTimings.context)
                        )

                    }
                    else -> {
                        tvTimings.text = String.format(
                            Locale.getDefault(), "%s %s",
                            context?.getString(R.string.starts_at),
                            ChatUtils.formatCalendar(test.startTime, tvTimings.context)
                        )
                    }
                }
            }

            marks.setTextColor(Color.BLACK)

            // A null scoredMarks is set to 0 on the model itself, so the format always gets a
            // number and later reads of the same object see 0.
            if (test.scoredMarks == null)
                test.scoredMarks = 0f
            // Both values are formatted with two decimals in the default locale, with the scored
            // value inside a b tag; for example, scoredMarks 7.5 and maxMarks 10 give 7.50 and
            // 10.00 around the slash.
            marks.text = Html.fromHtml(
                String.format(
                    Locale.getDefault(), "<b>%.2f</>/%.2f",
                    test.scoredMarks,
                    test.maxMarks
                )
            )
        }
    }

}
