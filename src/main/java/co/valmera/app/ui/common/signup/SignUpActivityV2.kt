/*
 * An activity that declares nothing; all its behaviour comes from BaseActivity.
 */
package co.valmera.app.ui.common.signup

import co.valmera.app.ui.base.BaseActivity

class SignUpActivityV2 : BaseActivity()
