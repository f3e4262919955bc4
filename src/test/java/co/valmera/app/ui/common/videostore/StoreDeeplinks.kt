package co.valmera.app.ui.common.videostore

import android.content.Intent
import app.deeplink.DeeplinkRouter
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.ui.common.deeplink.DeepLinkActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The Intent that DeepLinkActivity starts for a deeplink to [screen], as a home card or a push opens it. */
fun openedByDeeplink(screen: String, paramOne: String? = null, paramTwo: String? = null): Intent {
    val deeplink = DeeplinkModel().apply { this.screen = screen; this.paramOne = paramOne; this.paramTwo = paramTwo }
    val router = Robolectric.buildActivity(DeepLinkActivity::class.java,
        DeeplinkRouter.resolveIntent(RuntimeEnvironment.getApplication(), deeplink)).setup().get()
    return shadowOf(router).nextStartedActivity
}
