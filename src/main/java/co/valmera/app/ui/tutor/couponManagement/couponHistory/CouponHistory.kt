/*
 * Empty activity with no behaviour of its own beyond BaseActivity.
 */
package co.valmera.app.ui.tutor.couponManagement.couponHistory

import co.valmera.app.ui.base.BaseActivity

class CouponHistory : BaseActivity()
