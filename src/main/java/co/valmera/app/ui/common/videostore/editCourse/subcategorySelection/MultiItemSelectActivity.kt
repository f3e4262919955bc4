package co.valmera.app.ui.common.videostore.editCourse.subcategorySelection

import app.di.multiselect.MultiItemSelectMvpPresenter
import app.di.multiselect.MultiItemSelectView
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

class MultiItemSelectActivity : BaseActivity() {
    @Inject
    lateinit var presenter: MultiItemSelectMvpPresenter<MultiItemSelectView>
}
