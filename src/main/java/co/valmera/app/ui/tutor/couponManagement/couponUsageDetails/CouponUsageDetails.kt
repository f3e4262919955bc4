package co.valmera.app.ui.tutor.couponManagement.couponUsageDetails

import co.valmera.app.ui.base.BaseActivity

/**
 * A screen with no layout or behaviour of its own beyond BaseActivity.
 */
class CouponUsageDetails : BaseActivity()
