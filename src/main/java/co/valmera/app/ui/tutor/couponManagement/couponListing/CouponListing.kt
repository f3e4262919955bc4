/*
 * Fills a RecyclerView with pages of coupons from the presenter. query stays "" in this class, so
 * every load asks for the unfiltered list. A load with reset true replaces the adapter's rows, and
 * scroll paging passes false to append. Create and details are both started with REQUEST_COUPON.
 * Any return from either one reloads from the first page, and so does the result of any row-menu
 * action.
 */
package co.valmera.app.ui.tutor.couponManagement.couponListing

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.coupon.model.CouponDeleteResponse
import app.coupon3.CouponListAdapter
import app.coupon3.CouponListContract
import app.coupon3.CouponListView
import co.april2019.ls.R
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.tutor.couponManagement.couponHelp.CouponHelp
import co.valmera.app.ui.tutor.couponManagement.createCoupon.CreateCoupon
import co.valmera.app.ui.tutor.couponManagement.coupondetails.CouponDetails
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponListingBaseModel
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponListingModel
import javax.inject.Inject

/**
 * The tutor's coupons: a paged list; each coupon can be activated, deactivated or deleted, or opened;
 * a coupon can be created (the list loads again after) and coupons explained.
 */
class CouponListing : BaseActivity(), CouponListView, CouponListAdapter.CouponListAdapterInteraction {

    @Inject
    lateinit var presenter: CouponListContract<CouponListView>

    /**
     * Assigned in onCreate before the first load, so presenter callbacks can use it.
     */
    private lateinit var adapter: CouponListAdapter
    private var query = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_coupon_listing)
        mActivityComponent.inject(this)
        presenter.attachView(this)

        adapter = CouponListAdapter(this)
        val layoutManager = LinearLayoutManager(this)
        val recyclerView = findViewById<RecyclerView>(R.id.rv_coupons)!!
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The list pages on a downward scroll once the last row is visible. For example,
                // with 10 rows loaded, reaching position 9 asks for the next page, unless the
                // presenter reports no more pages or a load in progress.
                if (dy > 0 && presenter.isHasMore() && !presenter.isLoading() &&
                    layoutManager.findLastVisibleItemPosition() >= adapter.itemCount - 1
                ) {
                    presenter.loadCoupons(false, query)
                }
            }
        })
        findViewById<TextView>(R.id.tv_coupon_create).setOnClickListener {
            startActivityForResult(Intent(this, CreateCoupon::class.java), REQUEST_COUPON)
        }
        findViewById<TextView>(R.id.tv_coupon_help).setOnClickListener { startActivity(Intent(this, CouponHelp::class.java)) }
        // The first load runs after the scroll listener is set, with reset true.
        presenter.loadCoupons(true, query)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the request code is checked, so a cancelled create or details screen still reloads
        // the list.
        if (requestCode == REQUEST_COUPON) presenter.loadCoupons(true, query)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun onCouponsLoaded(reset: Boolean, couponListModel: CouponListingBaseModel?, query: String) {
        if (reset) {
            adapter.setCoupons(couponListModel?.data?.coupons)
        } else {
            adapter.addCoupons(couponListModel?.data?.coupons)
        }
    }

    override fun onCouponActionResult(res: CouponDeleteResponse?, isDeleted: Boolean?, isActive: Boolean) {
        // The list is rebuilt from page one after each action rather than changing the one row.
        presenter.loadCoupons(true, query)
    }

    override fun onThreeDotsClicked(user: CouponListingModel) {
        // A coupon without a code gets no menu, because every action needs the code.
        val code = user.couponCode?.code ?: return
        val actions = arrayOf(
            getString(R.string.coupon_activate),
            getString(R.string.coupon_deactivate),
            getString(R.string.coupon_delete)
        )
        AlertDialog.Builder(this)
            .setItems(actions) { _, which ->
                when (which) {
                    0 -> presenter.updateCouponStatus(code, true)
                    1 -> presenter.updateCouponStatus(code, false)
                    else -> presenter.deleteCoupon(code)
                }
            }
            .show()
    }

    override fun onUsageHistoryClicked(user: CouponListingModel) {
        // A null code is put into the extra as null, and CouponDetails then falls back to "".
        startActivityForResult(Intent(this, CouponDetails::class.java).putExtra("PARAM_COUPON_CODE", user.couponCode?.code), REQUEST_COUPON)
    }

    companion object {
        /**
         * Shared by the create and details screens, since both returns are handled by reloading.
         */
        private const val REQUEST_COUPON = 1
    }
}
