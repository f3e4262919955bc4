package app.courseoverview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.base.BasePermissionFragment
import co.april2019.ls.R
import co.valmera.app.data.model.videostore.course.CourseListModel
import co.valmera.app.data.model.videostore.overview.CourseCouponsModel
import co.valmera.app.data.model.videostore.overview.CourseMaxDiscountCouponModel
import co.valmera.app.data.model.videostore.overview.GetOverviewModel
import co.valmera.app.data.model.videostore.overview.live.UpcomingListResponseModel
import javax.inject.Inject

/**
 * A course's overview (PARAM_COURSE_ID in the arguments). OverViewModel has no fields yet: the screen loads
 * the overview and shows the retry view when the call fails.
 */
class CourseOverviewFragment : BasePermissionFragment(), CourseOverviewView {
    @Inject
    lateinit var presenter: CourseOverviewContract<CourseOverviewView>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_course_overview, container, false)
        buildInjector()?.inject(this)
        presenter.attachView(this)
        return view
    }

    override fun initViews(view: View) {
        view.findViewById<TextView>(R.id.tv_retry).setOnClickListener { loadOverview() }
        loadOverview()
    }

    private fun loadOverview() {
        presenter.loadCourseOverview(
            arguments?.getInt("PARAM_COURSE_ID", -1) ?: -1,
            arguments?.getBoolean("PARAM_TO_STORE_EVENT", false) ?: false
        )
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun showOverview(overview: GetOverviewModel.OverViewModel, states: GetOverviewModel.States) {
        view?.findViewById<TextView>(R.id.tv_retry)?.visibility = View.GONE
    }

    override fun showError(message: String?) {
        onError(message ?: getString(R.string.some_error_occurred))
    }

    override fun onError(message: String) {
        super.onError(message)
        view?.findViewById<TextView>(R.id.tv_retry)?.visibility = View.VISIBLE
    }

    override fun showErrorCode(code: Int) {
        super.showErrorCode(code)
        view?.findViewById<TextView>(R.id.tv_retry)?.visibility = View.VISIBLE
    }

    override fun onAddedToLibrary() {
    }

    override fun showCouponList(coupons: CourseCouponsModel?) {
    }

    override fun showCourseCoupons(reset: Boolean, coupons: CourseCouponsModel?, courseUserId: Int) {
    }

    override fun showAllCoupons(reset: Boolean, coupons: CourseCouponsModel?, isTutor: Boolean) {
    }

    override fun showUpcomingLives(reset: Boolean, lives: ArrayList<UpcomingListResponseModel.UpcomingLiveModel>?) {
    }

    override fun onContentUpdated() {
    }

    override fun showMaxDiscountCoupon(coupon: CourseMaxDiscountCouponModel?) {
    }

    override fun updateLikeView(status: Int) {
    }

    override fun showCourseList(courseId: Int, courseList: CourseListModel.CourseList) {
    }

    override fun onCouponApplied(code: String, redeemId: String?) {
    }

    override fun onCouponRedeemed(code: String, redeemId: String?) {
    }
}
