/*
 * Shows a checkbox for each topic of the chapters ticked in the host CreateTestActivity, and keeps
 * the host's topicIds in step with the presenter's selection. initViews asks the presenter for the
 * topics. showTopics runs after the load and after every tap, and each time it rewrites the
 * summary label, the host's ids and the whole checkbox list.
 */
package co.valmera.app.ui.tutor.createtest.selecttopic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import app.di.topic.SelectTopicPresenter
import app.di.topic.SelectTopicView
import app.ui.base.BasePermissionFragment
import co.april2019.ls.R
import co.valmera.app.data.model.tests.Topic
import co.valmera.app.ui.tutor.createtest.CreateTestActivity
import java.util.ArrayList
import javax.inject.Inject

/** The create-test topic picker, a step of CreateTestActivity: the topics of the chapters picked. */
class SelectTopicFragment : BasePermissionFragment(), SelectTopicView {
    @Inject
    lateinit var presenter: SelectTopicPresenter<SelectTopicView>

    private val host get() = requireActivity() as CreateTestActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_select_topic, container, false)
        buildInjector()?.inject(this)
        presenter.attachView(this)
        return view
    }

    override fun initViews(view: View) {
        // toList copies the host's ids, so a later change to the host's set does not change the
        // ids being loaded.
        presenter.loadTopics(host.chapterIds.toList(), host.batchId())
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun showTopics(topics: ArrayList<Topic>, selectedTopics: ArrayList<Topic>) {
        requireView().findViewById<TextView>(R.id.tv_topics).text =
            getString(R.string.label_topics_selected, selectedTopics.size, topics.size)
        // The host's ids are rebuilt from the presenter's selection on every call, so they match
        // the checkboxes: ticking topics 4 and 9 leaves host.topicIds holding exactly 4 and 9.
        host.topicIds.clear()
        selectedTopics.mapTo(host.topicIds) { it.id }
        val list = requireView().findViewById<LinearLayout>(R.id.ll_topics)
        list.removeAllViews()
        topics.forEachIndexed { position, topic ->
            list.addView(CheckBox(requireContext()).apply {
                text = topic.name
                // selectedTopics holds objects taken from topics, so this membership test finds
                // the same instances.
                isChecked = topic in selectedTopics
                // A click listener is used rather than a check-change one, so setting isChecked
                // above triggers nothing. The presenter toggles the id and redraws the list.
                setOnClickListener { presenter.onTopicSelected(position, topic.id) }
            })
        }
    }
}
