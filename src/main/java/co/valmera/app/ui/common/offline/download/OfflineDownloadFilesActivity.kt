/*
 * An activity that adds nothing of its own to BaseActivity.
 */
package co.valmera.app.ui.common.offline.download

import co.valmera.app.ui.base.BaseActivity

class OfflineDownloadFilesActivity : BaseActivity()
