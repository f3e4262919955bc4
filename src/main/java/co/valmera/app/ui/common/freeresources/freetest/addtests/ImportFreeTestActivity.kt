/*
 * Hosts the test picker fragment and chains to the timeline screen, passing a successful result
 * back up. A tapped folder opens as a new picker on the back stack. Any other item goes to
 * ImportTestTimelineActivity. When that screen returns RESULT_OK, this one finishes with RESULT_OK
 * too.
 */
package co.valmera.app.ui.common.freeresources.freetest.addtests

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import co.valmera.app.data.model.freeresources.TestFolderListItem
import co.valmera.app.ui.base.BaseActivity
import cyrenor.CyreNorTestFragment

/** Imports tests into the free tests: the picker (a folder tapped opens it), then the picked test's timeline. */
class ImportFreeTestActivity : BaseActivity(), CyreNorTestFragment.CyreNorListener {

    /**
     * Registered as a property initializer, before the activity reaches STARTED, as the activity
     * result API requires.
     */
    private val timelineLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The picker is added only on first creation. After a recreation, the fragment manager
        // restores the picker and its back stack by itself.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .add(android.R.id.content, CyreNorTestFragment.newInstance(null)).commit()
    }

    override fun onItemSelected(item: TestFolderListItem) {
        // The match ignores case, so "Folder" also counts. Because the transaction is added to the
        // back stack, back returns to the parent listing.
        if (item.type.equals("folder", true)) supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, CyreNorTestFragment.newInstance(item.id)).addToBackStack(null).commit()
        else onFolderSelected(item)
    }

    override fun onFolderSelected(item: TestFolderListItem) {
        // Any result other than RESULT_OK leaves this screen open on the picker.
        timelineLauncher.launch(Intent(this, ImportTestTimelineActivity::class.java).putExtra("param_test_folder_list_item", item))
    }
}
