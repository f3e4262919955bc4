package co.valmera.app.ui.tutor.createclass

import android.os.Bundle
import co.april2019.ls.R
import co.valmera.app.ui.base.BaseActivity
import createclass.ClassContract
import createclass.ClassView
import javax.inject.Inject

/** Creates a class (timing) of a batch. */
class CreateClassActivity : BaseActivity(), ClassView {

    @Inject
    lateinit var presenter: ClassContract<ClassView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_class)
        mActivityComponent.inject(this)
        presenter.attachView(this)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }
}
