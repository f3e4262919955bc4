/*
 * Loads a meeting page in a web view once the view model reports the Zoom details. It asks for
 * those details with the meeting address, and shows any error message the view model posts as a
 * toast.
 */
package co.valmera.app.ui.common.zoom

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.ViewModelProvider
import app.zoom.ZoomViewModel
import app.zoom.ZoomViewModelFactory
import co.april2019.ls.R
import co.valmera.app.ui.base.BaseActivity
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/** A Zoom meeting (PARAM_ZOOM_URL) in a web view; the user's Zoom profile is updated for it first. */
class ZoomWebViewActivity : BaseActivity() {

    @Inject
    lateinit var compositeDisposable: CompositeDisposable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cms_webview)
        // Injection comes first because the factory below reads the lateinit compositeDisposable
        // field.
        mActivityComponent.inject(this)
        // Without the extra, the address is an empty string.
        val zoomUrl = intent.getStringExtra(PARAM_ZOOM_URL) ?: ""
        val webView = findViewById<WebView>(R.id.webView)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = WebViewClient()
        val viewModel = ViewModelProvider(this, ZoomViewModelFactory(dataManager, compositeDisposable, networkHelper))
            .get(ZoomViewModel::class.java)
        // Any value from zoomResponse starts the load; the value itself is not read.
        viewModel.zoomResponse.observe(this) { webView.loadUrl(zoomUrl) }
        // A null message shows no toast.
        viewModel.errorMessage.observe(this) { message -> message?.let { showToastMessage(it) } }
        viewModel.fetchZoomDetails(zoomUrl)
    }

    companion object {
        const val PARAM_ZOOM_URL = "PARAM_ZOOM_URL"
    }
}
