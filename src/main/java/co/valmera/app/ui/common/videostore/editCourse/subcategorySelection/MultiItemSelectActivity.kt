package co.valmera.app.ui.common.videostore.editCourse.subcategorySelection

import android.os.Bundle
import app.di.multiselect.MultiItemSelectMvpPresenter
import app.di.multiselect.MultiItemSelectView
import co.april2019.ls.R
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

/** The multi-item (sub-category) selection screen; its presenter has no call of its own yet. */
class MultiItemSelectActivity : BaseActivity(), MultiItemSelectView {
    @Inject
    lateinit var presenter: MultiItemSelectMvpPresenter<MultiItemSelectView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_multi_item_select)
        mActivityComponent.inject(this)
        presenter.attachView(this)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }
}
