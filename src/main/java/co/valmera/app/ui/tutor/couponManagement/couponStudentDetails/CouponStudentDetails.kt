/*
 * Pages a coupon's students into a RecyclerView. onCreate asks for the first page with reset true,
 * and a scroll listener asks for each later page with false. The presenter's hasMoreData and
 * isLoading flags decide when the listener may ask again. onStudentsFetched replaces the rows on a
 * reset, appends them otherwise, and then sets the empty label.
 */
package co.valmera.app.ui.tutor.couponManagement.couponStudentDetails

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.coupon.students.CouponStudentsAdapter
import app.coupon.students.CouponStudentsPresenterContract
import app.coupon.students.CouponStudentsView
import co.april2019.ls.R
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponStudentBaseModel
import javax.inject.Inject

/**
 * The students of the coupon whose code is given as PARAM_COUPON_CODE, a page at a time.
 */
class CouponStudentDetails : BaseActivity(), CouponStudentsView {
    @Inject
    lateinit var presenter: CouponStudentsPresenterContract<CouponStudentsView>

    private lateinit var adapter: CouponStudentsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_coupon_student_details)
        mActivityComponent.inject(this)
        // The view must be attached before the first loadStudents call below.
        presenter.attachView(this)
        // A missing extra leaves the code null, and it is passed to the presenter unchanged.
        val code = intent.getStringExtra("PARAM_COUPON_CODE")
        adapter = CouponStudentsAdapter(this)
        val layoutManager = LinearLayoutManager(this)
        val recyclerView = findViewById<RecyclerView>(R.id.rv_coupon_students)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // This fires only on a downward scroll once the last row is visible. For example,
                // with 15 rows loaded, showing position 14 asks for the next page. isLoading must
                // be true while a page is in flight, or each scroll event would ask again.
                if (dy > 0 && presenter.hasMoreData() && !presenter.isLoading() &&
                    layoutManager.findLastVisibleItemPosition() >= adapter.itemCount - 1
                ) {
                    presenter.loadStudents(false, code)
                }
            }
        })
        presenter.loadStudents(true, code)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun onStudentsFetched(reset: Boolean, resp: CouponStudentBaseModel?) {
        val students = resp?.data?.coupon?.users
        // A reset with no users becomes an empty list. A later page with no users is passed to
        // addStudents as null.
        if (reset) adapter.setStudents(students ?: arrayListOf()) else adapter.addStudents(students)
        // This is checked after every page, so the label shows only while no student rows are
        // loaded.
        findViewById<TextView>(R.id.tv_empty).visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
    }
}
