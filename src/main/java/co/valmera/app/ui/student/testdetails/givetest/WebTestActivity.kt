package co.valmera.app.ui.student.testdetails.givetest

import android.app.Activity
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import co.april2019.ls.R
import co.valmera.app.data.model.base.TestBaseModel
import co.valmera.app.ui.base.BaseActivity

/** A student gives a web test (ProProfs, PARAM_URL) of a batch test (PARAM_TEST) in a web view; the test list reloads on RESULT_OK. */
class WebTestActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cms_webview)
        // The title is the test's name; without the test extra or its name, the title is left
        // unchanged.
        intent.getParcelableExtra<TestBaseModel>(PARAM_TEST)?.testName?.let { showTitle(it) }
        val webView = findViewById<WebView>(R.id.webView)
        webView.settings.javaScriptEnabled = true
        // DOM storage is on so the test page's localStorage and sessionStorage work.
        webView.settings.domStorageEnabled = true
        webView.webViewClient = WebViewClient()
        intent.getStringExtra(PARAM_URL)?.let { webView.loadUrl(it) }
        // RESULT_OK is set whatever happens in the page, so the caller's test list reloads every
        // time this screen closes.
        setResult(Activity.RESULT_OK)
    }

    companion object {
        const val PARAM_TEST = "PARAM_TEST"
        const val PARAM_URL = "PARAM_URL"
    }
}
