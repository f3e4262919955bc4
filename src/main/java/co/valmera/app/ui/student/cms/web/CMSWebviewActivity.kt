/*
 * Loads a CMS page in a web view with JavaScript and DOM storage turned on, and reports OK to the
 * caller.
 */
package co.valmera.app.ui.student.cms.web

import android.app.Activity
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import app.cms.inject.CMSWebviewPresenter
import co.april2019.ls.R
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

/** Opens a CMS test page (PARAM_CMS_URL: a test to attempt, its preview or its stats) in a web view. */
class CMSWebviewActivity : BaseActivity() {

    @Inject
    lateinit var presenter: CMSWebviewPresenter<Any>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cms_webview)
        mActivityComponent.inject(this)
        presenter.attachView(this)
        val webView = findViewById<WebView>(R.id.webView)
        webView.settings.javaScriptEnabled = true
        // DOM storage gives the page's scripts localStorage and sessionStorage.
        webView.settings.domStorageEnabled = true
        webView.webViewClient = WebViewClient()
        // With no URL extra, the view stays blank.
        intent.getStringExtra(PARAM_CMS_URL)?.let { webView.loadUrl(it) }
        // Set as soon as the screen opens, so closing it at any point returns RESULT_OK unless
        // something later sets another result.
        setResult(Activity.RESULT_OK)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    companion object {
        const val PARAM_CMS_URL = "PARAM_CMS_URL"
    }
}
