/*
 * An activity with no behaviour beyond BaseActivity.
 */
package co.valmera.app.ui.tutor.feemanagement.feerecord.studentlist

import co.valmera.app.ui.base.BaseActivity

class StudentListActivity : BaseActivity()
