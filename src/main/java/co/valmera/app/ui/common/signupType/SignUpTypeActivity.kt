/*
 * An activity with no body; its behaviour comes wholly from BaseActivity.
 */
package co.valmera.app.ui.common.signupType

import co.valmera.app.ui.base.BaseActivity

class SignUpTypeActivity : BaseActivity()
