/*
 * Declares an activity with nothing beyond BaseActivity's own behaviour.
 */
package co.valmera.app.ui.common.aboutus

import co.valmera.app.ui.base.BaseActivity

class CommonWebViewActivity : BaseActivity()
