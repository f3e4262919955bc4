package co.valmera.app.ui.tutor.couponManagement.createCoupon

import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import app.coupon.CouponPresenter
import app.coupon.CouponView
import app.coupon.model.CouponDeleteResponse
import app.coupon.model.CouponDetailResponse
import co.april2019.ls.R
import co.valmera.app.data.model.coupon.CouponCreateModel
import co.valmera.app.data.model.videostore.course.CourseListModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.tutor.couponManagement.couponCreationDiscountType.CouponCreateDiscountType
import co.valmera.app.ui.tutor.couponManagement.couponStudentSelection.CouponStudentSelection
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponBaseModel
import filters.GenericFiltersModel
import javax.inject.Inject

/**
 * Creates a coupon (or updates the one whose code is given as PARAM_COUPON_CODE) for all of the
 * tutor's courses and students; the tutor's courses are counted on opening, and a coupon to update is
 * loaded into the form.
 */
class CreateCoupon : BaseActivity(), CouponView, app.coupon5.CouponView {
    @Inject
    lateinit var presenter: CouponPresenter<CouponView>

    @Inject
    lateinit var detailsPresenter: app.coupon5.CouponPresenter<app.coupon5.CouponView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_coupon)
        mActivityComponent.inject(this)
        presenter.attachView(this)
        detailsPresenter.attachView(this)
        val code = intent.getStringExtra("PARAM_COUPON_CODE")
        code?.let { detailsPresenter.fetchCouponDetails(it) }
        code?.let { findViewById<EditText>(R.id.et_coupon_code).setText(it) }
        findViewById<TextView>(R.id.tv_save_coupon).setOnClickListener { presenter.createCoupon(enteredCoupon(), code != null) }
        findViewById<TextView>(R.id.tv_coupon_discount_type).setOnClickListener {
            startActivity(Intent(this, CouponCreateDiscountType::class.java).putExtra("PARAM_COUPON_CODE", code))
        }
        findViewById<TextView>(R.id.tv_coupon_select_students).setOnClickListener {
            startActivity(Intent(this, CouponStudentSelection::class.java).putExtra("PARAM_COUPON_CODE", code))
        }
        presenter.loadCourses(true, null, null, HashMap(), null)
    }

    private fun text(id: Int) = findViewById<EditText>(id).text.toString()

    private fun enteredCoupon() = CouponCreateModel().apply {
        name = text(R.id.et_coupon_name)
        code = text(R.id.et_coupon_code)
        couponType = "PUBLIC"
        discountType = "PERCENTAGE"
        amount = text(R.id.et_coupon_amount).toFloatOrNull()
        startDateTime = text(R.id.et_coupon_start)
        endDateTime = text(R.id.et_coupon_end)
        isApplicableToAllCourses = true
        isApplicableToAllStudents = true
        isVisible = true
        isActive = true
    }

    override fun onDestroy() {
        presenter.detachView()
        detailsPresenter.detachView()
        super.onDestroy()
    }

    override fun onCouponDetailsLoaded(response: CouponDetailResponse?) {
        val coupon = response?.data ?: return
        findViewById<EditText>(R.id.et_coupon_name).setText(coupon.name)
        findViewById<EditText>(R.id.et_coupon_amount).setText(coupon.amount.takeIf { it >= 0 }?.toString())
        findViewById<EditText>(R.id.et_coupon_start).setText(coupon.startDateTime)
        findViewById<EditText>(R.id.et_coupon_end).setText(coupon.endDateTime)
    }

    override fun onCouponStatusUpdated(response: CouponDeleteResponse?, isDeleted: Boolean?, isActive: Boolean) {}

    override fun onCouponLimitUpdated(response: CouponDeleteResponse?, type: Int) {}

    override fun showCourses(reset: Boolean, response: CourseListModel) {
        findViewById<TextView>(R.id.tv_courses).text =
            getString(R.string.coupon_for_courses, response.courseList.courses?.size ?: 0)
    }

    override fun showFilters(genericFiltersModel: GenericFiltersModel) {
        // the filters model carries nothing to show
    }

    override fun showCreatedCoupon(model: CouponBaseModel?) {
        finish()
    }

    override fun showUpdatedCoupon(model: CouponBaseModel?) {
        finish()
    }
}
