package co.valmera.app.ui.tutor.createbatch.batchupdate

import co.valmera.app.ui.base.BaseActivity

class UpdateBatchActivity : BaseActivity()
