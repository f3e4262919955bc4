package co.valmera.app.ui.common.videostore.webview

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import app.common.ContentWebViewClient
import co.april2019.ls.R
import co.valmera.app.ui.base.BaseActivity

/**
 * A store page (PARAM_URL) in a web view through ContentWebViewClient: shows progress while a page loads, opens
 * links that are not web addresses in their own app, and offers retry when the page fails offline.
 */
class StoreCommonWebViewActivity : BaseActivity(), ContentWebViewClient.WebViewListener {

    private lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_store_common_web_view)
        webView = findViewById(R.id.web_view)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = ContentWebViewClient(this)
        // load() is also the retry action.
        findViewById<TextView>(R.id.tv_retry).setOnClickListener { load() }
        load()
    }

    private fun load() {
        // Hides retry first; onPageError shows it again if this attempt fails too.
        findViewById<TextView>(R.id.tv_retry).visibility = View.GONE
        // Reloads the URL from the intent on every call; a missing PARAM_URL becomes an empty
        // string.
        webView.loadUrl(intent.getStringExtra(PARAM_URL).orEmpty())
    }

    override fun setPageLoading(isLoading: Boolean) {
        // Follows ContentWebViewClient's page start and finish.
        if (isLoading) showProgress() else hideProgress()
    }

    override fun onExternalUrl(url: String) {
        // Without the catch, a link that no installed app handles would crash the activity.
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            // No installed app handles this link; stay on the store page.
        }
    }

    override fun onPageError() {
        findViewById<TextView>(R.id.tv_retry).visibility = View.VISIBLE
    }

    companion object {
        const val PARAM_URL = "PARAM_URL"
    }
}
