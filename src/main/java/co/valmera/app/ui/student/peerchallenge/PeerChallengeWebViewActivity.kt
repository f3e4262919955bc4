package co.valmera.app.ui.student.peerchallenge

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import app.network.api.ApiDelegate
import co.april2019.ls.R
import co.valmera.app.ui.base.BaseActivity
import io.reactivex.disposables.CompositeDisposable
import scheduler.SchedulerProvider
import javax.inject.Inject

/** Opens a peer-challenge test link (PARAM_URL) in a web view, titled with the batch name (PARAM_TITLE). */
class PeerChallengeWebViewActivity : BaseActivity() {

    @Inject
    lateinit var compositeDisposable: CompositeDisposable

    @Inject
    lateinit var apiDelegate: ApiDelegate

    @Inject
    lateinit var scheduler: SchedulerProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_peer_challenge_web_view)
        mActivityComponent.inject(this)
        intent.getStringExtra(PARAM_TITLE)?.let { showTitle(it) }
        val webView = findViewById<WebView>(R.id.webView)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = WebViewClient()
        intent.getStringExtra(PARAM_URL)?.let { webView.loadUrl(it) }
    }

    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }

    companion object {
        const val PARAM_URL = "PARAM_URL"
        const val PARAM_TITLE = "PARAM_TITLE"
    }
}
