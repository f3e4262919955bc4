/*
 * Walks the create-test flow through its three steps inside one activity. Each step is a fragment
 * in the same container, and btn_next advances to the next one. For the chapter and topic steps,
 * it checks that the fragment's presenter has that fragment attached as its view. For the last
 * step, it checks that the start time is already filled in.
 */
package co.valmera.app.ui.tutor.createtest

import android.content.Intent
import android.widget.TextView
import co.april2019.ls.R
import co.valmera.app.ServedApp
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.ui.tutor.createtest.selectchapter.SelectChapterFragment
import co.valmera.app.ui.tutor.createtest.selecttopic.SelectTopicFragment
import co.valmera.app.ui.tutor.createtest.testtimings.TestTimingsFragment
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class CreateTestActivityTest {

    /** Nothing here calls the server, but the app's graph needs its address to build. */
    @get:Rule
    val app = ServedApp(token = null)

    @Test
    fun theChapterPickerThenTheTopicPickerThenTheTimingsEachDrivenByItsPresenter() {
        val screen = Robolectric.buildActivity(CreateTestActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), CreateTestActivity::class.java)).setup().get()
        // Reads whichever fragment currently fills the container, so each call reflects the latest
        // step.
        fun step() = screen.supportFragmentManager.findFragmentById(R.id.fl_create_test)!!
        // Fragment transactions are posted to the main looper, so the looper is idled before the
        // next step is read.
        fun next() { screen.findViewById<android.view.View>(R.id.btn_next).performClick(); ShadowLooper.idleMainLooper() }

        val chapters = step() as SelectChapterFragment
        // The cast to BasePresenter exposes mvpView, and getting the same instance back proves the
        // presenter was attached to this fragment.
        assertSame(chapters, (chapters.presenter as BasePresenter<*>).mvpView)
        next()
        val topics = step() as SelectTopicFragment
        assertSame(topics, (topics.presenter as BasePresenter<*>).mvpView)
        next()
        val timings = step() as TestTimingsFragment
        // The timings step shows a start time before any input.
        assertTrue(timings.requireView().findViewById<TextView>(R.id.tv_start_time).text.isNotBlank())
    }
}
