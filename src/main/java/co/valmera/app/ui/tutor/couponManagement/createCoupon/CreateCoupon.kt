/*
 * Two presenters drive the screen: the coupon2 presenter loads an existing coupon through
 * applyCoupon and answers in showCouponApplied, while the other presenter loads the courses, saves
 * the coupon and, for an edit, sets its courses afterwards. The discount type and the picked
 * students live in fields filled from the two result screens. The picked courses are read from the
 * list's checked positions, which line up with the courses field. Loading is asynchronous: until
 * showCouponApplied runs, loaded is null and Save builds a new model rather than an edit of the
 * loaded one.
 */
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
 * to update is loaded into the form. An update keeps what the loaded coupon holds and changes only what the
 * tutor changed; the courses picked for it are sent afterwards as the coupon's courses.
 */
class CreateCoupon : BaseActivity(), CouponView, app.coupon2.CouponView {
    @Inject
    lateinit var presenter: CouponPresenter<CouponView>

    @Inject
    lateinit var couponPresenter: app.coupon2.CouponPresenter<app.coupon2.CouponView>

    /**
     * Starts as PERCENTAGE and is replaced by the discount screen's result, or by the loaded
     * coupon's own type when it has one.
     */
    private var discountType = "PERCENTAGE"
    /**
     * Ids of the picked students; empty means none were picked, which a new coupon saves as
     * applicable to all students.
     */
    private var userIds = ArrayList<String>()
    /**
     * The coupon being edited, set by showCouponApplied; enteredCoupon writes the form into this
     * same object.
     */
    private var loaded: CouponCreateModel? = null
    /**
     * Courses in the order the list shows them, so ListView position i is courses[i].
     */
    private val courses = ArrayList<CourseBaseModel>()
    private lateinit var courseList: ListView
    private lateinit var courseNames: ArrayAdapter<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_coupon)
        mActivityComponent.inject(this)
        presenter.attachView(this)
        couponPresenter.attachView(this)
        val code = intent.getStringExtra("PARAM_COUPON_CODE")
        // Only an edit has a code; the loaded coupon fills the form later, in showCouponApplied.
        code?.let { couponPresenter.applyCoupon(it) }
        code?.let { findViewById<EditText>(R.id.et_coupon_code).setText(it) }
        // The second argument is true exactly when a code came in the intent, i.e. for an edit.
        findViewById<TextView>(R.id.tv_save_coupon).setOnClickListener { presenter.createCoupon(enteredCoupon(), code != null) }
        findViewById<TextView>(R.id.tv_coupon_discount_type).setOnClickListener {
            startActivityForResult(Intent(this, CouponCreateDiscountType::class.java).putExtra("PARAM_COUPON_CODE", code), REQUEST_DISCOUNT)
        }
        findViewById<TextView>(R.id.tv_coupon_select_students).setOnClickListener {
            startActivityForResult(Intent(this, CouponStudentSelection::class.java).putExtra("PARAM_COUPON_CODE", code), REQUEST_STUDENTS)
        }
        courseList = findViewById(R.id.lv_courses)
        // Multiple-choice rows let several courses be checked; pickedCourses reads them by
        // position.
        courseNames = ArrayAdapter(this, android.R.layout.simple_list_item_multiple_choice)
        courseList.adapter = courseNames
        presenter.loadCourses(true, null, null, HashMap(), null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled result, or one with no data, leaves the discount, amount and students as
        // they were.
        if (resultCode != Activity.RESULT_OK || data == null) return
        if (requestCode == REQUEST_DISCOUNT) {
            // A missing type keeps the current one.
            discountType = data.getStringExtra("PARAM_DISCOUNT_TYPE") ?: discountType
            findViewById<EditText>(R.id.et_coupon_amount).setText(data.getStringExtra("PARAM_AMOUNT"))
        } else if (requestCode == REQUEST_STUDENTS) {
            // Replaces the earlier pick; a result without the extra clears it, which means all
            // students.
            userIds = data.getStringArrayListExtra("PARAM_USER_IDS") ?: ArrayList()
        }
    }

    private fun ids(values: List<String>) = JsonArray().apply { values.forEach { add(it) } }

    private fun text(id: Int) = findViewById<EditText>(id).text.toString()

    /**
     * Keeps the courses whose position is checked, e.g. positions 0 and 2 checked out of three
     * courses give the ids of the first and third.
     */
    private fun pickedCourses() = courses.filterIndexed { i, _ -> courseList.isItemChecked(i) }.map { it.id.toString() }

    /**
     * A new coupon gets the typed code, the PUBLIC type and the picked course ids, and is visible
     * and active; an edit keeps these as loaded, and its courses go out later in
     * showCreatedCoupon.
     */
    private fun enteredCoupon() = (loaded ?: CouponCreateModel().apply {
        code = text(R.id.et_coupon_code)
        couponType = "PUBLIC"
        courseIds = ids(pickedCourses())
        isVisible = true
        isActive = true
    }).apply {
        name = text(R.id.et_coupon_name)
        discountType = this@CreateCoupon.discountType
        // Text that is not a number, such as empty text or "12,5", gives null; "12.5" gives 12.5.
        amount = text(R.id.et_coupon_amount).toFloatOrNull()
        startDateTime = text(R.id.et_coupon_start)
        endDateTime = text(R.id.et_coupon_end)
        // For an edit with no courses picked, the loaded flag stays; otherwise, no courses picked
        // means all courses, e.g. a new coupon with none checked gets true.
        if (loaded == null || pickedCourses().isNotEmpty()) isApplicableToAllCourses = pickedCourses().isEmpty()
        // Likewise, an edit with no students picked keeps the loaded students and flag; a new
        // coupon with none picked sends an empty id array and true.
        if (loaded == null || this@CreateCoupon.userIds.isNotEmpty()) {
            userIds = ids(this@CreateCoupon.userIds)
            isApplicableToAllStudents = this@CreateCoupon.userIds.isEmpty()
        }
    }

    override fun onDestroy() {
        presenter.detachView()
        couponPresenter.detachView()
        super.onDestroy()
    }

    override fun showCouponApplied(response: CouponBaseModel?) {
        // With no coupon in the answer nothing is loaded, and Save keeps building a new model.
        val coupon = response?.data?.coupon ?: return
        loaded = coupon
        // Keeps the current type when the loaded coupon has none.
        discountType = coupon.discountType ?: discountType
        findViewById<EditText>(R.id.et_coupon_name).setText(coupon.name)
        findViewById<EditText>(R.id.et_coupon_amount).setText(coupon.amount?.toString())
        findViewById<EditText>(R.id.et_coupon_start).setText(coupon.startDateTime)
        findViewById<EditText>(R.id.et_coupon_end).setText(coupon.endDateTime)
    }

    override fun showCouponValidity(couponAmount: Boolean?) {
        // the amount is checked on the discount screen, not here
    }

    override fun showCourses(reset: Boolean, response: CourseListModel) {
        // The count is of this answer's courses, not of all the courses gathered so far.
        findViewById<TextView>(R.id.tv_courses).text =
            getString(R.string.coupon_for_courses, response.courseList.courses?.size ?: 0)
        // A reset drops the earlier courses; otherwise this answer's courses are appended.
        if (reset) courses.clear()
        courses.addAll(response.courseList.courses ?: arrayListOf())
        // The adapter is rebuilt from the whole list so its rows stay in step with courses; a
        // course with no name shows as empty text.
        courseNames.clear()
        courseNames.addAll(courses.map { it.name ?: "" })
    }

    override fun showFilters(genericFiltersModel: GenericFiltersModel) {
        // the filters model carries nothing to show
    }

    override fun showCreatedCoupon(model: CouponBaseModel?) {
        // Only an edit with courses checked makes a second call to set the coupon's courses;
        // otherwise the screen closes at once.
        val code = loaded?.code
        if (code != null && pickedCourses().isNotEmpty()) presenter.updateCouponCourses(ids(pickedCourses()), code) else finish()
    }

    override fun showUpdatedCoupon(model: CouponBaseModel?) {
        // Closes the screen once an update is reported.
        finish()
    }

    companion object {
        /**
         * Request codes that tell onActivityResult which screen answered.
         */
        private const val REQUEST_DISCOUNT = 1
        private const val REQUEST_STUDENTS = 2
    }
}
