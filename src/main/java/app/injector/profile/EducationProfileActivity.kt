/*
 * Shows the name from the injected profile presenter's getUserName in the profile layout. The
 * presenter is attached once injection has run in onCreate, and detached in onDestroy before the
 * base teardown.
 */
package app.injector.profile

import android.os.Bundle
import android.widget.TextView
import co.april2019.ls.R
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

/** The user's education profile. */
class EducationProfileActivity : BaseActivity(), ProfileView {

    @Inject
    lateinit var jsonRequestBody: JsonRequestBody<ProfileView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_profile)
        // Injection has to come before the two lines below, because jsonRequestBody is lateinit
        // and throws until it is set.
        mActivityComponent.inject(this)
        jsonRequestBody.attachView(this)
        findViewById<TextView>(R.id.tv_profile_name).text = jsonRequestBody.getUserName()
    }

    override fun onDestroy() {
        jsonRequestBody.detachView()
        super.onDestroy()
    }
}
