package co.valmera.app.ui.common.freeresources

import androidx.viewpager.widget.ViewPager
import app.ui.pager.TabFragmentAdapter
import co.april2019.ls.R
import co.valmera.app.ui.common.freeresources.multilevelFolderDetails.MultilevelFolderDetailsActivity
import co.valmera.app.ui.common.freeresources.studymaterial.StudyMaterialFragment
import com.google.android.material.tabs.TabLayout

/**
 * The materials (SCREEN_MATERIAL): a study material tab ([StudyMaterialFragment]) and the test bank's top folder (no
 * folder id), whose folders open in [MultilevelFolderDetailsActivity].
 */
class FreeResourcesActivity : MultilevelFolderDetailsActivity() {

    /**
     * Replaces the single-folder view with two tabs. It reuses activity_batch_details for its
     * viewPager and tabs views.
     */
    override fun showFolder() {
        setContentView(R.layout.activity_batch_details)
        val adapter = TabFragmentAdapter(supportFragmentManager)
        adapter.addFragmentWithTitle(StudyMaterialFragment.newInstance(), getString(R.string.tab_study_material))
        adapter.addFragmentWithTitle(testFolder(), getString(R.string.tab_tests))
        val viewPager = findViewById<ViewPager>(R.id.viewPager)
        viewPager.adapter = adapter
        // Tab titles come from the adapter, in the order the fragments were added.
        findViewById<TabLayout>(R.id.tabs).setupWithViewPager(viewPager)
    }
}
