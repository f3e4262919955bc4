/*
 * Declares a screen that adds nothing to what BaseActivity provides.
 */
package co.valmera.app.ui.tutor.batchdetails.resources.playvideo

import co.valmera.app.ui.base.BaseActivity

class PlayVideoActivity : BaseActivity()
