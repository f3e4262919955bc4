/*
 * Shows a web page inside the app with JavaScript on. For a logged-in user it waits to load the
 * page until the view model answers a token refresh for the org id from ApiDelegate. A logged-out
 * user gets the page at once. Without the URL extra nothing loads.
 */
package co.valmera.app.ui.student.peerchallenge

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.ViewModelProvider
import app.injector.peerchallenge.TestLinkViewModel
import app.network.api.ApiDelegate
import co.april2019.ls.R
import co.valmera.app.ui.base.BaseActivity
import io.reactivex.disposables.CompositeDisposable
import scheduler.SchedulerProvider
import javax.inject.Inject

/** Opens a peer-challenge test link (PARAM_URL) in a web view, titled with the batch name (PARAM_TITLE), through [TestLinkViewModel]. */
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
        // A plain WebViewClient keeps link navigation inside this web view instead of handing it
        // to another app.
        webView.webViewClient = WebViewClient()
        val url = intent.getStringExtra(PARAM_URL)
        // The view model is scoped to this activity, so it outlives a configuration change.
        val viewModel = ViewModelProvider(this, viewModelFactory)[TestLinkViewModel::class.java]
        // a logged-in user's session is renewed (a failed renewal posts "") before the challenge page opens
        viewModel.tokenLiveData.observe(this) { url?.let { webView.loadUrl(it) } }
        // Only one path loads the page: directly when logged out, otherwise through the observer
        // above once refreshToken posts.
        if (viewModel.isLoggedIn6()) viewModel.refreshToken(apiDelegate.getOrgId()) else url?.let { webView.loadUrl(it) }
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
