package co.valmera.app.ui.tutor.couponManagement.createCoupon

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import app.coupon.CouponPresenter
import app.coupon.CouponView
import app.coupon.model.CouponDeleteResponse
import app.coupon.model.CouponDetailResponse
import co.april2019.ls.R
import co.valmera.app.data.model.coupon.CouponCreateModel
import co.valmera.app.data.model.videostore.course.CourseBaseModel
import co.valmera.app.data.model.videostore.course.CourseListModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.tutor.couponManagement.couponCreationDiscountType.CouponCreateDiscountType
import co.valmera.app.ui.tutor.couponManagement.couponStudentSelection.CouponStudentSelection
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponBaseModel
import com.google.gson.JsonArray
import filters.GenericFiltersModel
import javax.inject.Inject

/**
 * Creates a coupon (or updates the one whose code is given as PARAM_COUPON_CODE); the tutor's courses are
 * listed on opening to pick those it applies to (none picked: all), the discount and the students it goes to
 * come back from CouponCreateDiscountType and CouponStudentSelection (no students picked: all), and a coupon
 * to update is loaded into the form.
 */
class CreateCoupon : BaseActivity(), CouponView, app.coupon5.CouponView {
    @Inject
    lateinit var presenter: CouponPresenter<CouponView>

    @Inject
    lateinit var detailsPresenter: app.coupon5.CouponPresenter<app.coupon5.CouponView>

    private var discountType = "PERCENTAGE"
    private var userIds = ArrayList<String>()
    private val courses = ArrayList<CourseBaseModel>()
    private lateinit var courseList: ListView
    private lateinit var courseNames: ArrayAdapter<String>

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
            startActivityForResult(Intent(this, CouponCreateDiscountType::class.java).putExtra("PARAM_COUPON_CODE", code), REQUEST_DISCOUNT)
        }
        findViewById<TextView>(R.id.tv_coupon_select_students).setOnClickListener {
            startActivityForResult(Intent(this, CouponStudentSelection::class.java).putExtra("PARAM_COUPON_CODE", code), REQUEST_STUDENTS)
        }
        courseList = findViewById(R.id.lv_courses)
        courseNames = ArrayAdapter(this, android.R.layout.simple_list_item_multiple_choice)
        courseList.adapter = courseNames
        presenter.loadCourses(true, null, null, HashMap(), null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK || data == null) return
        if (requestCode == REQUEST_DISCOUNT) {
            discountType = data.getStringExtra("PARAM_DISCOUNT_TYPE") ?: discountType
            findViewById<EditText>(R.id.et_coupon_amount).setText(data.getStringExtra("PARAM_AMOUNT"))
        } else if (requestCode == REQUEST_STUDENTS) {
            userIds = data.getStringArrayListExtra("PARAM_USER_IDS") ?: ArrayList()
        }
    }

    private fun ids(values: List<String>) = JsonArray().apply { values.forEach { add(it) } }

    private fun text(id: Int) = findViewById<EditText>(id).text.toString()

    private fun enteredCoupon() = CouponCreateModel().apply {
        name = text(R.id.et_coupon_name)
        code = text(R.id.et_coupon_code)
        couponType = "PUBLIC"
        discountType = this@CreateCoupon.discountType
        amount = text(R.id.et_coupon_amount).toFloatOrNull()
        startDateTime = text(R.id.et_coupon_start)
        endDateTime = text(R.id.et_coupon_end)
        val picked = courses.filterIndexed { i, _ -> courseList.isItemChecked(i) }.map { it.id.toString() }
        courseIds = ids(picked)
        isApplicableToAllCourses = picked.isEmpty()
        userIds = ids(this@CreateCoupon.userIds)
        isApplicableToAllStudents = this@CreateCoupon.userIds.isEmpty()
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
        if (reset) courses.clear()
        courses.addAll(response.courseList.courses ?: arrayListOf())
        courseNames.clear()
        courseNames.addAll(courses.map { it.name ?: "" })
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

    companion object {
        private const val REQUEST_DISCOUNT = 1
        private const val REQUEST_STUDENTS = 2
    }
}
