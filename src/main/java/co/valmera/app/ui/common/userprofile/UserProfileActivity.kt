package co.valmera.app.ui.common.userprofile

import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.batches2.StudentBatchFragment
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

/**
 * A user's profile (EXTRA_USER_ID): the name and the profile's tabs, info, batches, payments and performance.
 * The profile's tabs (v2/profiles/users/tabs) come in that order, each with its category, and with the
 * profile's metaData (the student id and the user type) that the tabs act on.
 */
class UserProfileActivity : BaseActivity(), ProfileView, StudentInfoFragment.OnInfoInteractionListener {

    @Inject
    lateinit var jsonRequestBody: JsonRequestBody<ProfileView>

    /**
     * An id that is missing or not a number gives null.
     */
    private val data by lazy { MetaData().apply { userId = intent.getStringExtra(EXTRA_USER_ID)?.toIntOrNull() } }
    private var tabs: List<Tab>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_profile)
        mActivityComponent.inject(this)
        jsonRequestBody.attachView(this)
        findViewById<TextView>(R.id.tv_profile_name).text = jsonRequestBody.getUserName()
        // With no user id nothing is fetched and no tab listener is set; only the name shows.
        val id = data.userId ?: return
        jsonRequestBody.fetchTabs(id)
        findViewById<TabLayout>(R.id.tl_profile).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = showTab(tab.position)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    override fun showTabs(metaData: MetaData?, tabs: List<Tab>) {
        // A null metaData clears the student id and the type.
        data.studentId = metaData?.studentId
        data.type = metaData?.type
        this.tabs = tabs
        // Shows whichever tab is selected when the tabs arrive. With no selection TabLayout gives
        // -1, and nothing is shown.
        showTab(findViewById<TabLayout>(R.id.tl_profile).selectedTabPosition)
    }

    /** The page of the tab at [position], asking with the category of the served tab at the same place. */
    private fun showTab(position: Int) {
        // Before the tabs arrive, or for a position past the served list, nothing is shown.
        val tab = tabs?.getOrNull(position) ?: return
        // Pages go by position, not by the tab's category: position 3 and beyond all show
        // performance.
        show(when (position) {
            0 -> StudentInfoFragment.newInstance(data, tab).apply { userVisibleHint = true }
            1 -> StudentBatchFragment.newInstance(data, tab)
            2 -> StudentPaymentsFragment.newInstance(data, tab)
            else -> StudentPerformanceFragment.newInstance(data, tab).apply { userVisibleHint = true }
        })
    }

    private fun show(page: Fragment) {
        // Replace keeps one page in the container at a time.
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
