package co.valmera.app.ui.common.videostore.webview

import co.valmera.app.ui.base.BaseActivity

class StoreCommonWebViewActivity : BaseActivity()
