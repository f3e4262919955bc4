/*
 * An activity with no behaviour of its own beyond BaseActivity.
 */
package co.valmera.app.ui.tutor.feemanagement.students.paymentdetails

import co.valmera.app.ui.base.BaseActivity

class StudentPaymentDetailsActivity : BaseActivity()
