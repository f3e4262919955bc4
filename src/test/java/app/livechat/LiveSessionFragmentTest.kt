package app.livechat

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.meeting.LiveSessionViewModel
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.visibleTexts
import co.valmera.app.ServedApp
import co.valmera.app.joinLiveRoom
import co.valmera.app.data.model.liveClasses.LiveSessionCourseDetails
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.robolectric.android.controller.ActivityController
import co.valmera.app.ui.antmedia.ui.session.activities.LiveSessionActivity
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The live room screen (100ms) is out of the tree: the session panel is shown in a plain screen that holds the room's ViewModel. */
@RunWith(RobolectricTestRunner::class)
class LiveSessionFragmentTest {

    /** The room asks the server only to join it. */
    @get:Rule
    val app = ServedApp(token = null)

    private var controller: ActivityController<LiveSessionActivity>? = null

    /** The room's panels watch the shared registry: the room goes before the next test fills it. */
    @After
    fun tearDown() {
        // This is null if the test failed before the room was built.
        controller?.pause()?.stop()?.destroy()
    }

    @Test
    fun theSessionsCourseIsShownAndAStudentsRaisedHandCollapsesThePanel() {
        val screen = joinLiveRoom(app).also { controller = it }.get()
        val fragment = screen.supportFragmentManager.fragments.filterIsInstance<LiveSessionFragment>().single()
        val room = ViewModelProvider(screen)[LiveSessionViewModel::class.java]

        // The course name, description, duration heading and coupon text are nested at different
        // depths, and all four are shown.
        room.getCourseDetailsLive().value = Gson().fromJson("""{"data": {"course": {"details": {"name": "JEE Physics", "description": "Mechanics"},
            "durationText": {"heading": "6 months"}, "metaData": {"couponEmblem": {"text": "20% off"}}}}}""", LiveSessionCourseDetails::class.java)
        // The main looper is idled so the panel's observer applies the posted value.
        ShadowLooper.idleMainLooper()
        assertTrue(visibleTexts(screen).toString(), visibleTexts(screen).containsAll(listOf("JEE Physics", "Mechanics", "6 months", "20% off")))

        // Reload sends the current course details as an event with the same name.
        fragment.requireView().findViewById<View>(R.id.reloadButton).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("JEE Physics", room.getCourseDetailsEvent().value?.details?.name)

        // A raised hand hides the trial button.
        room.getHandRaiseLive().value = true
        ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, fragment.requireView().findViewById<View>(R.id.trialButton).visibility)
    }
}
