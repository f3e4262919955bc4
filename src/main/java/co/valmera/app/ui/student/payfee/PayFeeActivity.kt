/*
 * Declares a screen whose whole behaviour comes from BaseActivity.
 */
package co.valmera.app.ui.student.payfee

import co.valmera.app.ui.base.BaseActivity

class PayFeeActivity : BaseActivity()
