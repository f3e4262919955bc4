package co.valmera.app.ui.tutor.couponManagement.couponCourseDetails

import co.valmera.app.ui.base.BaseActivity

class CouponCourseDetails : BaseActivity()
