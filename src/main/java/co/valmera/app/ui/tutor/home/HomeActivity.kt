package co.valmera.app.ui.tutor.home

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.roadblock.InAppRoadblockDialog
import app.batches.StudentBatchesFragment
import app.sydano.SydaNoFragment
import app.timetable.TimetableFragment
import app.wellenia.WelleNiaFragment
import co.april2019.ls.R
import co.valmera.app.data.model.tabs.BottomTabsResponse
import co.valmera.app.ui.base.BaseActivity
import com.google.gson.Gson
import home.viewmodel.HomeScreensViewModel

/** The home screen: the bottom tabs that the server gave at start, each opening its screen. */
class HomeActivity : BaseActivity(), TimetableFragment.OnFragmentInteractionListener,
    StudentBatchesFragment.OnFragmentInteractionListener {

    private var tabs: List<BottomTabsResponse.Tab> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        tabs = Gson().fromJson(intent.getStringExtra(EXTRA_TABS), BottomTabsResponse::class.java)?.data?.tabs.orEmpty()
        val tabBar = findViewById<LinearLayout>(R.id.ll_home_tabs)
        tabs.forEach { tab ->
            val label = TextView(this)
            label.text = tab.name
            label.gravity = Gravity.CENTER
            label.setOnClickListener { showTab(tab) }
            tabBar.addView(label, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
        if (savedInstanceState == null && tabs.isNotEmpty()) showTab(requestedTab(intent) ?: tabs[0])

        // the user's in-app roadblocks: the first whose category the user has not closed yet is shown over the home
        val viewModel = ViewModelProvider(this, viewModelFactory)[HomeScreensViewModel::class.java]
        viewModel.getRoadblockData().observe(this) { resource ->
            resource.data?.data?.firstOrNull { dataManager.getUserNameMap()?.containsKey(it.roadblockCategoryId?.toLong()) != true }
                ?.let { InAppRoadblockDialog.newInstance(it, null, dataManager).show(supportFragmentManager, "roadblock") }
        }
        if (savedInstanceState == null && viewModel.isLoggedInMode()) viewModel.fetchRoadblocks()
    }

    /** A deeplink to a tab of the home while it is open: that tab is shown. */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        requestedTab(intent)?.let { showTab(it) }
    }

    /** The tab a deeplink asks for (EXTRA_TAB, a tab type), where the home has it. */
    private fun requestedTab(intent: Intent) = tabs.firstOrNull { it.type == intent.getStringExtra(EXTRA_TAB) }

    private fun showTab(tab: BottomTabsResponse.Tab) {
        val fragment: Fragment = when (tab.type) {
            TAB_CARDS -> WelleNiaFragment.newInstance(tab.query, null)
            TAB_STORE -> SydaNoFragment.newInstance(tab.query, tab.categoryId, true) ?: return
            TAB_BATCHES -> StudentBatchesFragment.newInstanceWithApiWork(null, null, true)
            TAB_TIMETABLE -> TimetableFragment.newInstance(true)
            else -> return
        }
        supportFragmentManager.beginTransaction().replace(R.id.fl_home_container, fragment).commit()
    }

    companion object {
        const val EXTRA_TABS = "EXTRA_TABS"
        const val EXTRA_TAB = "EXTRA_TAB"

        // the tab types the server gives, each with the screen of the tree that shows it
        const val TAB_CARDS = "CARDS"
        const val TAB_STORE = "STORE"
        const val TAB_BATCHES = "BATCHES"
        const val TAB_TIMETABLE = "TIMETABLE"
    }
}
