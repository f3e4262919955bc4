/*
 * Declares a screen that adds nothing to what BaseActivity provides.
 */
package co.valmera.app.ui.student.onboardingKyc

import co.valmera.app.ui.base.BaseActivity

class StudentKycActivity : BaseActivity()
