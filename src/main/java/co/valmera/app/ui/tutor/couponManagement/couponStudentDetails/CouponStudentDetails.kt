package co.valmera.app.ui.tutor.couponManagement.couponStudentDetails

import co.valmera.app.ui.base.BaseActivity

class CouponStudentDetails : BaseActivity()
