package co.valmera.app.ui.tutor.createtest.selectchapter

import android.view.View
import app.di.chapter.SelectChapterMvpView
import app.di.chapter.SelectChapterView
import app.ui.base.BasePermissionFragment
import javax.inject.Inject

class SelectChapterFragment : BasePermissionFragment() {
    @Inject
    lateinit var presenter: SelectChapterView<SelectChapterMvpView>

    override fun initViews(view: View) {
    }
}
