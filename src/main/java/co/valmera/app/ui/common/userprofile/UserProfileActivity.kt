package co.valmera.app.ui.common.userprofile

import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.injector.profile.JsonRequestBody
import app.injector.profile.ProfileView
import app.payments.StudentPaymentsFragment
import app.profile.info.StudentInfoFragment
import app.ui.performance.StudentPerformanceFragment
import co.april2019.ls.R
import co.valmera.app.data.model.studentprofile.MetaData
import co.valmera.app.data.model.studentprofile.Tab
import co.valmera.app.ui.base.BaseActivity
import com.google.android.material.tabs.TabLayout
import javax.inject.Inject

/** A user's profile (EXTRA_USER_ID): the name, the profile's info tab, its payments tab and its performance tab. */
class UserProfileActivity : BaseActivity(), ProfileView, StudentInfoFragment.OnInfoInteractionListener {

    @Inject
    lateinit var jsonRequestBody: JsonRequestBody<ProfileView>

    private val data by lazy { MetaData().apply { userId = intent.getStringExtra(EXTRA_USER_ID)?.toIntOrNull() } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_profile)
        mActivityComponent.inject(this)
        jsonRequestBody.attachView(this)
        findViewById<TextView>(R.id.tv_profile_name).text = jsonRequestBody.getUserName()
        val id = data.userId ?: return
        if (savedInstanceState == null) showTab(0, id)
        findViewById<TabLayout>(R.id.tl_profile).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = showTab(tab.position, id)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    /** The info tab (0) or the payments tab (1, category -1) of the user; the performance tab (2) comes from the profile's tabs. */
    private fun showTab(position: Int, id: Int) {
        if (position == 2) return jsonRequestBody.fetchPerformanceTab(id)
        show(if (position == 0) StudentInfoFragment.newInstance(data, Tab()).apply { userVisibleHint = true }
            else StudentPaymentsFragment.newInstance(data, Tab().apply { tabCategory = -1 }))
    }

    override fun showPerformance(tab: Tab) = show(StudentPerformanceFragment.newInstance(data, tab).apply { userVisibleHint = true })

    private fun show(page: Fragment) {
        supportFragmentManager.beginTransaction().replace(R.id.fl_profile_info, page).commit()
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
