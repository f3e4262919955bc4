/*
 * The presenter is injected and attached in onCreateView before the view is returned, and detached
 * in onDestroyView. initViews wires retry and like and starts the first load. showOverview then
 * chains the coupon and live requests, whose callbacks only write counts into text views. Every
 * view write in this class goes through view?, so a callback that arrives after the view is
 * destroyed changes nothing here.
 */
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
import co.valmera.app.utils.CurrencyFormatter
import kotlin.math.roundToInt
import javax.inject.Inject

/**
 * A course's overview (PARAM_COURSE_ID in the arguments): its name and price, then its coupons and upcoming live
 * classes; the like button updates the course's like. A failed load shows the retry view.
 */
class CourseOverviewFragment : BasePermissionFragment(), CourseOverviewView {
    @Inject
    lateinit var presenter: CourseOverviewContract<CourseOverviewView>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_course_overview, container, false)
        // Injection must finish before attachView because presenter is lateinit. If buildInjector
        // returns null, reading presenter throws.
        buildInjector()?.inject(this)
        presenter.attachView(this)
        return view
    }

    override fun initViews(view: View) {
        view.findViewById<TextView>(R.id.tv_retry).setOnClickListener { loadOverview() }
        view.findViewById<TextView>(R.id.tv_like).setOnClickListener {
            // The tap toggles from the current selected state: selected sends 0, unselected sends
            // 1. Nothing here flips the button; only updateLikeView sets it.
            presenter.updateLikeStatus(courseId, if (it.isSelected) 0 else 1)
        }
        loadOverview()
    }

    /**
     * The id is read on each use. A missing key or missing arguments give -1, which is passed to
     * the presenter as is.
     */
    private val courseId get() = arguments?.getInt("PARAM_COURSE_ID", -1) ?: -1

    private fun loadOverview() {
        // PARAM_TO_STORE_EVENT falls back to false whether the key or the whole arguments bundle
        // is missing.
        presenter.loadCourseOverview(courseId, arguments?.getBoolean("PARAM_TO_STORE_EVENT", false) ?: false)
    }

    private fun showText(id: Int, text: String?) {
        view?.findViewById<TextView>(id)?.text = text
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun showOverview(overview: GetOverviewModel.OverViewModel, states: GetOverviewModel.States) {
        view?.findViewById<TextView>(R.id.tv_retry)?.visibility = View.GONE
        showText(R.id.tv_course_name, overview.name)
        // The price is rounded to a whole number before formatting. For example, 499.5 becomes 500
        // and 499.4 becomes 499.
        showText(R.id.tv_course_price, CurrencyFormatter.getInstance().formatPrice(overview.price?.roundToInt().toString(), 0))
        presenter.loadCouponList(courseId)
        presenter.loadUpcomingLives(true, courseId, null)
    }

    override fun showError(message: String?) {
        // A null message is replaced by the some_error_occurred string, so onError always gets
        // text.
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
        // This shows the size of couponsList, or 0 when the model, its data or the list is null.
        // showCourseCoupons and showAllCoupons reuse it.
        showText(R.id.tv_coupons, getString(R.string.co_coupons_count, coupons?.data?.couponsList?.size ?: 0))
    }

    override fun showCourseCoupons(reset: Boolean, coupons: CourseCouponsModel?, courseUserId: Int) {
        showCouponList(coupons)
    }

    override fun showAllCoupons(reset: Boolean, coupons: CourseCouponsModel?, isTutor: Boolean) {
        showCouponList(coupons)
    }

    override fun showUpcomingLives(reset: Boolean, lives: ArrayList<UpcomingListResponseModel.UpcomingLiveModel>?) {
        showText(R.id.tv_upcoming_lives, getString(R.string.co_upcoming_lives_count, lives?.size ?: 0))
    }

    override fun onContentUpdated() {
    }

    override fun showMaxDiscountCoupon(coupon: CourseMaxDiscountCouponModel?) {
    }

    override fun updateLikeView(status: Int) {
        // Only status 1 counts as liked; any other value clears the selection, which the next like
        // tap reads.
        view?.findViewById<TextView>(R.id.tv_like)?.isSelected = status == 1
    }

    override fun showCourseList(courseId: Int, courseList: CourseListModel.CourseList) {
    }

    override fun onCouponApplied(code: String, redeemId: String?) {
    }

    override fun onCouponRedeemed(code: String, redeemId: String?) {
    }
}
