/*
 * Shows the stats dialog over a plain base activity and drives it only through the
 * LiveSessionViewModel that ViewModelProvider returns for that activity, which the dialog is
 * expected to share. One stats object parsed from JSON is posted twice. The first post, with the
 * student stream inactive, shows size, dropped frames and overall bitrate. The second, with it
 * active, switches to per-track bitrate, jitter and packet-loss rows. Closing the dialog is
 * expected to set handRaiseEvent to true.
 */
package app.ui.dialog

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.meeting.LiveSessionViewModel
import co.april2019.ls.R
import co.valmera.app.ServedApp
import co.valmera.app.data.model.hms.HMSStudentStats
import co.valmera.app.ui.base.BaseActivity
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The live room screen (100ms) is out of the tree: the stats dialog is shown over a plain screen that holds the room's ViewModel. */
@RunWith(RobolectricTestRunner::class)
class StatsDialogFragmentTest {

    /** Nothing here calls the server, but the app's graph needs its address to build. */
    @get:Rule
    val app = ServedApp(token = null)

    @Test
    fun aStudentWatchingTheStreamSeesItsStatsAndOnTheWebRtcStageThePacketStats() {
        val screen = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        // This is the activity-scoped instance, so values posted here are the ones the dialog
        // observes.
        val room = ViewModelProvider(screen)[LiveSessionViewModel::class.java]
        val dialog = StatsDialogFragment.newInstance()
        dialog.show(screen.supportFragmentManager, "stats")
        ShadowLooper.idleMainLooper()
        fun text(id: Int) = dialog.requireView().findViewById<TextView>(id).text.toString()
        fun shown(id: Int) = dialog.requireView().findViewById<View>(id).visibility == View.VISIBLE
        val stats = Gson().fromJson("""{"video_width": "1280", "video_height": "720", "frame_rate": "", "dropped_frames": "3",
            "bitrate": 850.0, "bitrateV": 700.0, "bitrateA": 48.0, "packetsLost": 9, "packetsLostV": 7, "packetsLostA": 2,
            "jitterV": 0.5, "jitterA": 0.25}""", HMSStudentStats::class.java)

        // Each post needs a main looper idle before the views are read, since the observer runs on
        // the main thread.
        room.studentStatsLive.value = stats
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("1280 px", "720 px", "3", "850.0 Kbps"),
            listOf(text(R.id.tv_width_value), text(R.id.tv_height_value), text(R.id.tv_down_link_value), text(R.id.tv_bitrate_value)))
        // With the stream inactive, the fps, video jitter and video packet-loss rows stay hidden.
        assertEquals(listOf(false, false, false), listOf(shown(R.id.tv_fps_value), shown(R.id.tv_jitter_v_value), shown(R.id.tv_packets_lost_v_value)))

        room.isStudentStreamActive = true
        // The same stats are posted again after flipping isStudentStreamActive, so the observer
        // renders the active layout. tv_bitrate_value now holds the audio bitrate, 48.0, with a
        // Kb/s suffix.
        room.studentStatsLive.value = stats
        ShadowLooper.idleMainLooper()
        // frame_rate is an empty string in the JSON, and the dialog is expected to show NA for it.
        assertEquals(listOf("700.0 Kb/s", "48.0 Kb/s", "NA", "0.5", "7", "2"),
            listOf(text(R.id.tv_bitrate_v_value), text(R.id.tv_bitrate_value), text(R.id.tv_fps_value), text(R.id.tv_jitter_v_value),
                text(R.id.tv_packets_lost_v_value), text(R.id.tv_packets_lost_a_value)))
        // In the active layout, the dropped-frames row is hidden and video jitter is shown.
        assertEquals(listOf(true, false), listOf(shown(R.id.tv_jitter_v_value), shown(R.id.tv_down_link_value)))

        dialog.requireView().findViewById<View>(R.id.btn_close).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(true, room.handRaiseEvent.value)
    }
}
