/*
 * An activity with no members of its own; everything it does comes from BaseActivity.
 */
package co.valmera.app.ui.common.registrationtutor

import co.valmera.app.ui.base.BaseActivity

class AfterTutorSignupActivity : BaseActivity()
