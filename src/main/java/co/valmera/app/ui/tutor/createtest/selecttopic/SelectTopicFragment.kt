package co.valmera.app.ui.tutor.createtest.selecttopic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.di.topic.SelectTopicPresenter
import app.di.topic.SelectTopicView
import app.ui.base.BasePermissionFragment
import co.april2019.ls.R
import co.valmera.app.data.model.tests.Topic
import java.util.ArrayList
import javax.inject.Inject

/** The create-test topic picker, a step of CreateTestActivity. */
class SelectTopicFragment : BasePermissionFragment(), SelectTopicView {
    @Inject
    lateinit var presenter: SelectTopicPresenter<SelectTopicView>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_select_topic, container, false)
        buildInjector()?.inject(this)
        presenter.attachView(this)
        return view
    }

    override fun initViews(view: View) {
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun showTopics(topics: ArrayList<Topic>, selectedTopics: ArrayList<Topic>) {
        requireView().findViewById<TextView>(R.id.tv_topics).text =
            getString(R.string.label_topics_selected, selectedTopics.size, topics.size)
    }
}
