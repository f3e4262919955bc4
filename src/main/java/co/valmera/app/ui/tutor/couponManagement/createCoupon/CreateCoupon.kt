package co.valmera.app.ui.tutor.couponManagement.createCoupon

import co.valmera.app.ui.base.BaseActivity

class CreateCoupon : BaseActivity()
