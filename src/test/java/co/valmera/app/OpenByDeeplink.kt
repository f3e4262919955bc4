package co.valmera.app

import android.app.Activity
import android.content.Intent
import app.deeplink.DeeplinkRouter
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.ui.antmedia.ui.session.activities.LiveSessionActivity
import co.valmera.app.ui.common.deeplink.DeepLinkActivity
import co.valmera.app.utils.AppConstants
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The Intent of the screen that a deeplink names, as DeepLinkActivity starts it for a home card or a push. */
fun deeplinkIntent(screen: String, paramOne: String? = null, paramTwo: String? = null, paramThree: String? = null): Intent {
    // Parameters left out stay null.
    val deeplink = DeeplinkModel().apply { this.screen = screen; this.paramOne = paramOne; this.paramTwo = paramTwo; this.paramThree = paramThree }
    // Setting up DeepLinkActivity runs its routing, which starts the screen the deeplink names.
    val router = Robolectric.buildActivity(DeepLinkActivity::class.java,
        DeeplinkRouter.resolveIntent(RuntimeEnvironment.getApplication(), deeplink)).setup().get()
    // Robolectric only records the start. This is null if the router started nothing.
    return shadowOf(router).nextStartedActivity
}

/** Opens the screen that a deeplink names, through DeepLinkActivity. */
@Suppress("UNCHECKED_CAST")
fun <T : Activity> openByDeeplink(screen: String, paramOne: String? = null, paramTwo: String? = null, paramThree: String? = null): T {
    val next = deeplinkIntent(screen, paramOne, paramTwo, paramThree)
    // The class comes from the Intent. The cast to T is unchecked, so a wrong T fails only where
    // it is used.
    return Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<T>, next).setup().get()
}

/** The live room that the SCREEN_LIVE_SESSION deeplink opens for a tutor or a student, once the server lets them join. */
fun joinLiveRoom(app: ServedApp, tutor: Boolean = false): ActivityController<LiveSessionActivity> {
    (RuntimeEnvironment.getApplication() as ValmeraApplication).getApiDelegate()
        .setUserType((if (tutor) AppConstants.UserType.TUTOR else AppConstants.UserType.STUDENT).value)
    // Tutors and students join through different endpoints. An empty data object is answer enough
    // to join.
    app.answer(if (tutor) "POST/mm/v3/session/join.json" else "POST/v1/100ms/joinSession.json", """{"data": {}}""")
    val room = Robolectric.buildActivity(LiveSessionActivity::class.java, deeplinkIntent("SCREEN_LIVE_SESSION", "77")).setup()
    // The room counts as ready once three fragments are added, the panels shown after joining.
    ProgramRun.waitFor { room.get().supportFragmentManager.fragments.size == 3 }
    return room
}
