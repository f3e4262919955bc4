/*
 * Declares an activity on BaseActivity that adds nothing of its own.
 */
package co.valmera.app.ui.common.counselling

import co.valmera.app.ui.base.BaseActivity

class CounsellingActivity : BaseActivity()
