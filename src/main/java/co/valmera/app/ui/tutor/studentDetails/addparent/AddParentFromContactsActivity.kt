/*
 * An activity built on BaseActivity that declares no members.
 */
package co.valmera.app.ui.tutor.studentDetails.addparent

import co.valmera.app.ui.base.BaseActivity

class AddParentFromContactsActivity : BaseActivity()
