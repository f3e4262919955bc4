package co.valmera.app.ui.tutor.couponManagement.couponStudentSelection

import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import co.april2019.ls.R
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponBaseModel
import com.google.gson.JsonArray
import coupon.student.StudentCouponPresenterContract
import coupon.student.StudentCouponView
import coupon.student.StudentsQueryResponse
import filters.GenericFiltersModel
import javax.inject.Inject

/**
 * The students a coupon (code given as PARAM_COUPON_CODE) can go to: searched by name and counted;
 * saving leaves the coupon without student filters.
 */
class CouponStudentSelection : BaseActivity(), StudentCouponView {
    @Inject
    lateinit var presenter: StudentCouponPresenterContract<StudentCouponView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_coupon_student_selection)
        mActivityComponent.inject(this)
        presenter.attachView(this)
        val code = intent.getStringExtra("PARAM_COUPON_CODE") ?: ""
        val search = findViewById<EditText>(R.id.et_search)
        search.setOnEditorActionListener { _, _, _ ->
            presenter.fetchStudents(true, search.text.toString(), null)
            true
        }
        findViewById<TextView>(R.id.tv_save_students).setOnClickListener { presenter.updateCouponFilters(JsonArray(), code) }
        presenter.fetchStudents(true, null, null)
        presenter.fetchRecommendedFilters()
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun showStudents(refresh: Boolean, response: StudentsQueryResponse?) {
        findViewById<TextView>(R.id.tv_students_count).text =
            getString(R.string.coupon_students_count, response?.data?.studentsCount ?: 0)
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
