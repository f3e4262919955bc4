/*
 * An activity that inherits all behavior from BaseActivity.
 */
package co.valmera.app.ui.tutor.testdetails.testupdate

import co.valmera.app.ui.base.BaseActivity

class UpdateTestActivity : BaseActivity()
