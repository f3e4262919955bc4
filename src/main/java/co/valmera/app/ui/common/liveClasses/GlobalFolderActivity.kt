/*
 * The first fragment shows the top level, with a null parent. Each onFolderPicked puts a new
 * fragment for that folder on the back stack, so Back returns one level up. Every level gets the
 * same course ids and the incoming selected folder id. Confirming returns the folder's id and name
 * as the result.
 */
package co.valmera.app.ui.common.liveClasses

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.telrania.GlobalFolderFragment
import co.april2019.ls.R
import co.valmera.app.data.model.liveClasses.FolderDetailsResult
import co.valmera.app.ui.base.BaseActivity

/**
 * Picks a global live folder for the courses in PARAM_COURSE_IDS: each level of folders is a
 * [GlobalFolderFragment]; opening a folder shows its sub-folders, confirming hands the folder back.
 */
class GlobalFolderActivity : BaseActivity(), GlobalFolderFragment.FolderSelectionListener {

    private var courseIds: ArrayList<Int> = ArrayList()
    private var selectedFolderId: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_global_folder)
        // A missing course list becomes an empty list rather than null.
        courseIds = intent.getIntegerArrayListExtra(PARAM_COURSE_IDS) ?: ArrayList()
        selectedFolderId = intent.getIntExtra(PARAM_SELECTED_FOLDER_ID, -1)
        // Runs only on a fresh start. After recreation the fragment manager restores the fragments
        // and the back stack itself, and adding again would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.folderContainer, GlobalFolderFragment.newInstance(this, courseIds, selectedFolderId, null))
                .commit()
        }
    }

    override fun onFolderPicked(folder: FolderDetailsResult) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.folderContainer, GlobalFolderFragment.newInstance(this, courseIds, selectedFolderId, folder.id, folder.name))
            .addToBackStack(null)
            .commit()
    }

    override fun onConfirmSelection(folder: FolderDetailsResult) {
        // The caller reads these back under PARAM_FOLDER_ID and PARAM_FOLDER_NAME.
        setResult(Activity.RESULT_OK, Intent().apply {
            putExtra(PARAM_FOLDER_ID, folder.id)
            putExtra(PARAM_FOLDER_NAME, folder.name)
        })
        finish()
    }

    companion object {
        const val PARAM_COURSE_IDS = "PARAM_COURSE_IDS"
        const val PARAM_SELECTED_FOLDER_ID = "PARAM_SELECTED_FOLDER_ID"
        const val PARAM_FOLDER_ID = "PARAM_FOLDER_ID"
        const val PARAM_FOLDER_NAME = "PARAM_FOLDER_NAME"
    }
}
