package co.valmera.app.ui.tutor.createtest.selecttopic

import android.view.View
import app.di.topic.SelectTopicPresenter
import app.di.topic.SelectTopicView
import app.ui.base.BasePermissionFragment
import javax.inject.Inject

class SelectTopicFragment : BasePermissionFragment() {
    @Inject
    lateinit var presenter: SelectTopicPresenter<SelectTopicView>

    override fun initViews(view: View) {
    }
}
