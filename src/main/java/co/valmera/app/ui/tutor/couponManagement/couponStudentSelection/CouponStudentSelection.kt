package co.valmera.app.ui.tutor.couponManagement.couponStudentSelection

import co.valmera.app.ui.base.BaseActivity

class CouponStudentSelection : BaseActivity()
