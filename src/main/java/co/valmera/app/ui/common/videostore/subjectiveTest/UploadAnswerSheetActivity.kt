/*
 * An activity that declares nothing beyond what BaseActivity gives it.
 */
package co.valmera.app.ui.common.videostore.subjectiveTest

import co.valmera.app.ui.base.BaseActivity

class UploadAnswerSheetActivity : BaseActivity()
