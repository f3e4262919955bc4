package co.valmera.app.ui.common.freeresources

import co.valmera.app.ui.base.BaseActivity

class FreeResourcesActivity : BaseActivity()
