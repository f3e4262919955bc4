/*
 * An activity with no behaviour beyond BaseActivity.
 */
package co.valmera.app.ui.tutor.feemanagement.feerecord

import co.valmera.app.ui.base.BaseActivity

class FeeRecordActivity : BaseActivity()
