package co.valmera.app.ui.tutor.testdetails

import co.valmera.app.ui.base.BaseActivity

class TestPerformanceActivity : BaseActivity()
