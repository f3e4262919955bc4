package co.valmera.app.ui.tutor.createtest.selectchapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.di.chapter.SelectChapterMvpView
import app.di.chapter.SelectChapterView
import app.ui.base.BasePermissionFragment
import co.april2019.ls.R
import javax.inject.Inject

/** The create-test chapter picker, a step of CreateTestActivity. */
class SelectChapterFragment : BasePermissionFragment(), SelectChapterMvpView {
    @Inject
    lateinit var presenter: SelectChapterView<SelectChapterMvpView>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_select_chapter, container, false)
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
}
