/*
 * Declares an empty activity with no behaviour beyond BaseActivity.
 */
package co.valmera.app.ui.tutor.couponManagement.couponShare

import co.valmera.app.ui.base.BaseActivity

class CouponShare : BaseActivity()
