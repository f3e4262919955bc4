/*
 * An activity with no behaviour of its own beyond BaseActivity.
 */
package co.valmera.app.ui.tutor.home.batcheslist.allbatches

import co.valmera.app.ui.base.BaseActivity

class AllBatchesActivity : BaseActivity()
