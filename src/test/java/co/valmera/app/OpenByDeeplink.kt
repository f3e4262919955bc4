package co.valmera.app

import android.app.Activity
import app.deeplink.DeeplinkRouter
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.ui.common.deeplink.DeepLinkActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Opens the screen that a deeplink names as a home card or a push does: through DeepLinkActivity. */
@Suppress("UNCHECKED_CAST")
fun <T : Activity> openByDeeplink(screen: String, paramOne: String? = null, paramTwo: String? = null): T {
    val deeplink = DeeplinkModel().apply { this.screen = screen; this.paramOne = paramOne; this.paramTwo = paramTwo }
    val router = Robolectric.buildActivity(DeepLinkActivity::class.java,
        DeeplinkRouter.resolveIntent(RuntimeEnvironment.getApplication(), deeplink)).setup().get()
    val next = shadowOf(router).nextStartedActivity
    return Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<T>, next).setup().get()
}
