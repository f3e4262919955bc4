package co.valmera.app.ui.common.freeresources.studymaterial.newfolder

import co.valmera.app.ui.base.BaseActivity

/** Creates or renames a resource folder (PARAM_TYPE tells which kind of folder). */
class NewFolderActivity : BaseActivity()
