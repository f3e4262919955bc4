/*
 * Pages a coupon's courses into a RecyclerView. onCreate asks for the first page with the flag
 * true, and a scroll listener asks for each later page with false. The presenter keeps the
 * has-more and loading flags that gate the listener. Each page comes back through
 * showCouponStudents, which replaces the list on the first page, appends on later pages, and then
 * sets the empty label.
 */
package co.valmera.app.ui.tutor.couponManagement.couponCourseDetails

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.coupon4.CouponCourseAdapter
import app.coupon4.CouponCoursesContract
import app.coupon4.CouponCoursesView
import co.april2019.ls.R
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponStudentBaseModel
import javax.inject.Inject

/**
 * The courses the coupon whose code is given as PARAM_COUPON_CODE applies to, a page at a time.
 */
class CouponCourseDetails : BaseActivity(), CouponCoursesView {
    @Inject
    lateinit var presenter: CouponCoursesContract<CouponCoursesView>

    private lateinit var adapter: CouponCourseAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_coupon_course_details)
        mActivityComponent.inject(this)
        // The view must be attached before the first loadCourses call below.
        presenter.attachView(this)
        // The code may be null when the extra is missing, and it is passed to the presenter
        // unchanged.
        val code = intent.getStringExtra("PARAM_COUPON_CODE")
        adapter = CouponCourseAdapter(this)
        val layoutManager = LinearLayoutManager(this)
        val recyclerView = findViewById<RecyclerView>(R.id.rv_coupon_courses)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // This fires only on a downward scroll once the last row is visible. For example,
                // with 20 rows it fires when position 19 shows. The presenter's loading flag must
                // stay true while a page is in flight, or each scroll event would ask again.
                if (dy > 0 && presenter.getHasMore() && !presenter.getIsLoading() &&
                    layoutManager.findLastVisibleItemPosition() >= adapter.itemCount - 1
                ) {
                    presenter.loadCourses(false, code)
                }
            }
        })
        presenter.loadCourses(true, code)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun showCouponStudents(isFirstTime: Boolean, couponStudents: CouponStudentBaseModel?) {
        val courses = couponStudents?.data?.coupon?.courses
        // A first page with no courses becomes an empty list. A later page with no courses is
        // passed to addCourses as null.
        if (isFirstTime) adapter.setCourses(courses ?: arrayListOf()) else adapter.addCourses(courses)
        // This is checked after every page, so the label shows only while the adapter holds no
        // rows at all.
        findViewById<TextView>(R.id.tv_empty).visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
    }
}
