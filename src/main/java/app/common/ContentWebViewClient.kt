/*
 * Forwards a WebView's page lifecycle to an optional listener: loading starts and stops, errors
 * are reported only while offline, and every URL override is consumed, with network URLs loaded in
 * place and other schemes handed to onExternalUrl.
 */
package app.common

import android.graphics.Bitmap
import android.view.View
import android.webkit.URLUtil
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.deeplink.NetworkUtils
import app.di.payment.injectBuildInfo

class ContentWebViewClient(private val listener: WebViewListener?) : WebViewClient() {

    interface WebViewListener {

        fun setPageLoading(isLoading: Boolean)

        fun onExternalUrl(url: String)

        fun onPageError()
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        listener?.setPageLoading(false)

        view.injectBuildInfo()
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        view.visibility = View.VISIBLE
        listener?.setPageLoading(true)
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        super.onReceivedError(view, request, error)
        // While a connection exists the error is ignored. onReceivedError also fires for
        // subresources, so any resource that fails while offline raises onPageError.
        if (!NetworkUtils.isConnected(view.context)) {
            listener?.setPageLoading(false)
            listener?.onPageError()
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        if (URLUtil.isNetworkUrl(url)) {
            view.loadUrl(url)
        } else {
            listener?.onExternalUrl(url)
        }
        // Returning true stops the WebView's own navigation, so network URLs load only through the
        // explicit loadUrl call above.
        return true
    }
}
