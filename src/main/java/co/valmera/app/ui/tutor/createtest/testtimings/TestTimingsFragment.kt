/*
 * Holds the test's start and end times as Calendars. When the views are set up, each is shown
 * formatted by the injected timings presenter.
 */
package co.valmera.app.ui.tutor.createtest.testtimings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.base.BasePermissionFragment
import app.ui.timings.TimingsView
import co.april2019.ls.R
import java.util.Calendar
import javax.inject.Inject

/** The timings step of creating a test: when the test starts and ends. */
class TestTimingsFragment : BasePermissionFragment() {

    @Inject
    lateinit var presenter: TimingsView<Any>

    /**
     * Both are set to the current time when the fragment is created, so until they are changed
     * they are equal and shown as the same moment; they are public so code holding the fragment
     * can read them.
     */
    val startTime: Calendar = Calendar.getInstance()
    val endTime: Calendar = Calendar.getInstance()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_test_timings, container, false)
        buildInjector().inject(this)
        presenter.attachView(this)
        return view
    }

    override fun initViews(view: View) {
        view.findViewById<TextView>(R.id.tv_start_time).text = presenter.formatDateTime(startTime)
        view.findViewById<TextView>(R.id.tv_end_time).text = presenter.formatDateTime(endTime)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }
}
