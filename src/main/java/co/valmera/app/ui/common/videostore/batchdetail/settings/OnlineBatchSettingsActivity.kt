/*
 * Declares an activity that adds nothing to BaseActivity.
 */
package co.valmera.app.ui.common.videostore.batchdetail.settings

import co.valmera.app.ui.base.BaseActivity

class OnlineBatchSettingsActivity : BaseActivity()
