/*
 * Keeps two lists filled in the same order: students holds the data and the adapter holds the
 * display strings, so index i means the same student in both. The checked state lives on the
 * ListView. A refresh clears all three. Scrolling to the end appends the next page for the current
 * search text. Save maps the checked positions back to user ids. The coupon-saved and
 * filters-updated callbacks just close the screen.
 */
package co.valmera.app.ui.tutor.couponManagement.couponStudentSelection

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.AbsListView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import co.april2019.ls.R
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponBaseModel
import coupon.student.StudentCouponPresenterContract
import coupon.student.StudentCouponView
import coupon.student.StudentItem
import coupon.student.StudentsQueryResponse
import filters.GenericFiltersModel
import javax.inject.Inject

/**
 * The students a coupon can go to: listed a page at a time (name, mobile), searched by name and counted;
 * saving hands the ids of the students picked back as PARAM_USER_IDS.
 */
class CouponStudentSelection : BaseActivity(), StudentCouponView {
    @Inject
    lateinit var presenter: StudentCouponPresenterContract<StudentCouponView>

    private val students = ArrayList<StudentItem>()
    private lateinit var adapter: ArrayAdapter<String>
    private lateinit var listView: ListView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_coupon_student_selection)
        mActivityComponent.inject(this)
        presenter.attachView(this)
        val search = findViewById<EditText>(R.id.et_search)
        adapter = ArrayAdapter(this, android.R.layout.simple_list_item_multiple_choice)
        listView = findViewById(R.id.lv_students)
        listView.adapter = adapter
        listView.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {}

            override fun onScroll(view: AbsListView, first: Int, visible: Int, total: Int) {
                // total > 0 blocks the empty list, where 0 + 0 >= 0 would otherwise fire. For
                // example, rows 10 to 19 visible out of 20 gives 10 + 10 >= 20, which fires.
                if (total > 0 && first + visible >= total && presenter.canLoadMore && !presenter.loading) {
                    presenter.fetchStudents(false, search.text.toString(), null)
                }
            }
        })
        // Any editor action starts a fresh search from the first page. Returning true consumes the
        // action.
        search.setOnEditorActionListener { _, _, _ ->
            presenter.fetchStudents(true, search.text.toString(), null)
            true
        }
        findViewById<TextView>(R.id.tv_save_students).setOnClickListener {
            // The indices line up because students and the adapter grow together. Students without
            // a user or id are dropped, so the result can be shorter than the number of checked
            // rows.
            val picked = students.filterIndexed { i, _ -> listView.isItemChecked(i) }.mapNotNull { it.user?.id }
            setResult(Activity.RESULT_OK, Intent().putStringArrayListExtra("PARAM_USER_IDS", ArrayList(picked)))
            finish()
        }
        // The first fetch passes null, not "", as the search text.
        presenter.fetchStudents(true, null, null)
        presenter.fetchRecommendedFilters()
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun showStudents(refresh: Boolean, response: StudentsQueryResponse?) {
        // This shows the server's total count, or 0 when it is missing, and it is set even when
        // the response has no list.
        findViewById<TextView>(R.id.tv_students_count).text =
            getString(R.string.coupon_students_count, response?.data?.studentsCount ?: 0)
        if (refresh) {
            students.clear()
            adapter.clear()
            // Choices are cleared along with the rows, so old checked positions do not mark the
            // new students.
            listView.clearChoices()
        }
        // A response without a list adds nothing, so after a refresh the list stays empty.
        val items = response?.data?.list ?: return
        students.addAll(items)
        // Each row is the name, two spaces and the mobile, trimmed. A missing mobile leaves just
        // the name.
        adapter.addAll(items.map { "${it.user?.name ?: ""}  ${it.user?.mobile ?: ""}".trim() })
    }

    override fun showRecommendedFilters(recommendModel: GenericFiltersModel?) {
        // the filters model carries nothing to show
    }

    override fun onCouponFiltersUpdated(couponResponse: CouponBaseModel?) {
        finish()
    }

    override fun onCouponSaved(couponResponse: CouponBaseModel?) {
        finish()
    }
}
