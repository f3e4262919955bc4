/*
 * An activity declared on BaseActivity with no members.
 */
package co.valmera.app.ui.tutor.studentDetails

import co.valmera.app.ui.base.BaseActivity

class StudentDetailsActivity : BaseActivity()
