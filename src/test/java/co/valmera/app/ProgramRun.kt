package co.valmera.app

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import co.valmera.app.ui.common.splash.KSplashActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.server.ServerStandIn

/**
 * Starts the program as a phone would, on the server stand-in serving the folder given as
 * `-Ddata=<folder>`: launches the launcher Activity through the app's own Application, prints what
 * it shows, then what the screen it opens shows. Run by the README's command only (not by `mvn test`).
 */
@RunWith(RobolectricTestRunner::class)
class ProgramRun {

    @Test
    fun run() {
        // This server is separate from the one ServedApp gives each test.
        val server = ServerStandIn()
        // -Ddata must be set; File(null) throws NullPointerException.
        server.start(File(System.getProperty("data")))
        // Set before the splash starts, so every call the app makes goes to this server.
        System.setProperty("valmera.url", server.url())
        try {
            val splash = Robolectric.buildActivity(KSplashActivity::class.java).setup().get()
            val next = waitForNext(splash)
            println("== ${splash.javaClass.simpleName}: ${visibleTexts(splash)}")
            // The splash showed text and started nothing, so its output is all there is.
            if (next == null) return
            // Built from the Intent's class name, so any Activity the splash starts can run.
            val screen = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup().get()
            waitFor { visibleTexts(screen).isNotEmpty() }
            println("== ${screen.javaClass.simpleName}: ${visibleTexts(screen)}")
        } finally {
            // The server is shut down even when a screen throws.
            server.shutdown()
        }
    }

    companion object {
        /** Lets the calls on other threads answer and the main thread take their results. */
        fun waitFor(seconds: Int = 10, done: () -> Boolean) {
            // The default is 10 s. When time runs out it returns without failing, and the caller's
            // assertions report the problem.
            val end = System.currentTimeMillis() + seconds * 1000
            while (System.currentTimeMillis() < end) {
                // Each round runs the work posted to the main thread, so results from other
                // threads reach the views.
                ShadowLooper.idleMainLooper()
                if (done()) return
                // The 50 ms pause leaves the other threads time between checks.
                Thread.sleep(50)
            }
        }

        fun waitForNext(activity: Activity): android.content.Intent? {
            var next: android.content.Intent? = null
            // It stops when the activity has started another or shows text itself. Each check
            // takes the Intent off Robolectric's queue, so a later nextStartedActivity gets the
            // one after it.
            waitFor { next = shadowOf(activity).nextStartedActivity; next != null || visibleTexts(activity).isNotEmpty() }
            return next
        }

        fun visibleTexts(activity: Activity): List<String> {
            val texts = ArrayList<String>()
            fun walk(view: View) {
                // isShown also counts the parents, so hidden groups are skipped with all their
                // children.
                if (!view.isShown) return
                // Blank texts are left out.
                if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString())
                if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
            }
            walk(activity.window.decorView)
            return texts
        }
    }
}
