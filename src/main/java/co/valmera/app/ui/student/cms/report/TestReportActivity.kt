/*
 * Shows a test report page in a web view and keeps the presenter attached while the activity
 * lives.
 */
package co.valmera.app.ui.student.cms.report

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import app.injection.cms.TestReportView
import co.april2019.ls.R
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

/** A CMS test's report (PARAM_REPORT_URL) in a web view. */
class TestReportActivity : BaseActivity() {

    @Inject
    lateinit var presenter: TestReportView<Any>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cms_webview)
        mActivityComponent.inject(this)
        presenter.attachView(this)
        val webView = findViewById<WebView>(R.id.webView)
        webView.settings.javaScriptEnabled = true
        // A plain WebViewClient makes links open inside this web view rather than in another app.
        webView.webViewClient = WebViewClient()
        // Without the extra, nothing is loaded and the page stays blank.
        intent.getStringExtra(PARAM_REPORT_URL)?.let { webView.loadUrl(it) }
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    companion object {
        const val PARAM_REPORT_URL = "PARAM_REPORT_URL"
    }
}
