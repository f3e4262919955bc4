package co.valmera.app.ui.common.userprofile

import android.os.Bundle
import android.widget.TextView
import app.injector.profile.JsonRequestBody
import app.injector.profile.ProfileView
import app.profile.info.StudentInfoFragment
import co.april2019.ls.R
import co.valmera.app.data.model.studentprofile.MetaData
import co.valmera.app.data.model.studentprofile.Tab
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

/** A user's profile (EXTRA_USER_ID): the name and the profile's info tab. */
class UserProfileActivity : BaseActivity(), ProfileView, StudentInfoFragment.OnInfoInteractionListener {

    @Inject
    lateinit var jsonRequestBody: JsonRequestBody<ProfileView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_profile)
        mActivityComponent.inject(this)
        jsonRequestBody.attachView(this)
        findViewById<TextView>(R.id.tv_profile_name).text = jsonRequestBody.getUserName()
        val id = intent.getStringExtra(EXTRA_USER_ID)?.toIntOrNull()
        if (savedInstanceState == null && id != null) {
            val info = StudentInfoFragment.newInstance(MetaData().apply { userId = id }, Tab())
            info.userVisibleHint = true
            supportFragmentManager.beginTransaction().replace(R.id.fl_profile_info, info).commit()
        }
    }

    override fun onNameUpdated(name: String) {
        findViewById<TextView>(R.id.tv_profile_name).text = name
    }

    override fun onDestroy() {
        jsonRequestBody.detachView()
        super.onDestroy()
    }

    companion object {
        const val EXTRA_USER_ID = "EXTRA_USER_ID"
    }
}
