package co.valmera.app.ui.common.userprofile

import android.os.Bundle
import android.widget.TextView
import app.injector.profile.JsonRequestBody
import app.injector.profile.ProfileView
import co.april2019.ls.R
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

/** A user's profile (EXTRA_USER_ID). */
class UserProfileActivity : BaseActivity(), ProfileView {

    @Inject
    lateinit var jsonRequestBody: JsonRequestBody<ProfileView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_profile)
        mActivityComponent.inject(this)
        jsonRequestBody.attachView(this)
        findViewById<TextView>(R.id.tv_profile_name).text = jsonRequestBody.getUserName()
    }

    override fun onDestroy() {
        jsonRequestBody.detachView()
        super.onDestroy()
    }

    companion object {
        const val EXTRA_USER_ID = "EXTRA_USER_ID"
    }
}
