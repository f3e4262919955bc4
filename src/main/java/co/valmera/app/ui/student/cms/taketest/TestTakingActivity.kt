/*
 * An activity that declares nothing beyond what BaseActivity gives it.
 */
package co.valmera.app.ui.student.cms.taketest

import co.valmera.app.ui.base.BaseActivity

class TestTakingActivity : BaseActivity()
