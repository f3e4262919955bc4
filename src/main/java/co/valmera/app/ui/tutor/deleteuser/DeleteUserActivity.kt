/*
 * An activity that adds nothing to what BaseActivity provides.
 */
package co.valmera.app.ui.tutor.deleteuser

import co.valmera.app.ui.base.BaseActivity

class DeleteUserActivity : BaseActivity()
