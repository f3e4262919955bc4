/*
 * An empty screen: a BaseActivity with nothing added.
 */
package co.valmera.app.ui.tutor.createbatch.selectitem

import co.valmera.app.ui.base.BaseActivity

class SelectActivity : BaseActivity()
