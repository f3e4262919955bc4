/*
 * Declares a screen that adds nothing to its BaseActivity parent.
 */
package co.valmera.app.ui.tutor.batchTimings.batchTimingsWithCalender

import co.valmera.app.ui.base.BaseActivity

class BatchTimingsWithCalender : BaseActivity()
