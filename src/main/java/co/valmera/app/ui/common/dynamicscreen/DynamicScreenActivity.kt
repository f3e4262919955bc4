/*
 * Declares an activity on BaseActivity that adds nothing of its own.
 */
package co.valmera.app.ui.common.dynamicscreen

import co.valmera.app.ui.base.BaseActivity

class DynamicScreenActivity : BaseActivity()
