/*
 * Declares an activity on BaseActivity that adds nothing of its own.
 */
package co.valmera.app.ui.common.checkUser

import co.valmera.app.ui.base.BaseActivity

class CheckUserActivity : BaseActivity()
