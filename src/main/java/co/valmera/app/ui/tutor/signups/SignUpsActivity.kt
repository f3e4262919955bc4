/*
 * An activity that inherits all behavior from BaseActivity and declares nothing.
 */
package co.valmera.app.ui.tutor.signups

import co.valmera.app.ui.base.BaseActivity

class SignUpsActivity : BaseActivity()
