/*
 * Shows a co-owner's name, mobile and email straight from the intent extras. It then passes these,
 * plus the image extra, to the presenter. showCownerInfo sets the title to the name only while a
 * view is attached, so attachView must come before that call, as it does here.
 */
package co.valmera.app.ui.tutor.batchdetails.settings.coownerdetails

import android.os.Bundle
import android.widget.TextView
import app.injection.coowner.CownerDetailsMvp
import app.injection.coowner.CownerDetailsView
import co.april2019.ls.R
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

/**
 * A co-owner of a batch: name, mobile and email, as the batch settings pass them.
 */
class CownerDetailsActivity : BaseActivity(), CownerDetailsMvp {

    @Inject
    lateinit var presenter: CownerDetailsView<CownerDetailsMvp>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cowner_details)
        mActivityComponent.inject(this)
        presenter.attachView(this)
        val name = intent.getStringExtra(PARAM_NAME)
        val mobile = intent.getStringExtra(PARAM_MOBILE)
        val email = intent.getStringExtra(PARAM_EMAIL)
        // A missing extra arrives as null and leaves its field empty.
        findViewById<TextView>(R.id.tv_name).text = name
        findViewById<TextView>(R.id.tv_mobile).text = mobile
        findViewById<TextView>(R.id.tv_email).text = email
        // The image is only forwarded. Nothing on this screen displays it.
        presenter.showCownerInfo(name, mobile, email, intent.getStringExtra(PARAM_IMAGE))
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    companion object {
        const val PARAM_NAME = "PARAM_NAME"
        const val PARAM_MOBILE = "PARAM_MOBILE"
        const val PARAM_EMAIL = "PARAM_EMAIL"
        const val PARAM_IMAGE = "PARAM_IMAGE"
    }
}
