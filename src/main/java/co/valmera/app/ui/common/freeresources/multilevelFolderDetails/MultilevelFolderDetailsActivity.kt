/*
 * Shows one test-bank folder through a TestFolderFragment built from the intent's extras. It also
 * serves as the base that FreeResourcesActivity extends. onCreate sets the title and then calls
 * the overridable showFolder. A subclass can lay out its own views and still use testFolder for
 * the same fragment. start opens this class with all five extras set.
 */
package co.valmera.app.ui.common.freeresources.multilevelFolderDetails

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.di.tutor.TestFolderFragment
import co.valmera.app.ui.base.BaseActivity

/** The contents of a resource folder at any depth, opened from the folder lists (the test bank's: its folders and tests). */
open class MultilevelFolderDetailsActivity : BaseActivity(), TestFolderFragment.TestFolderListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.getStringExtra(PARAM_FOLDER_NAME)?.let { showTitle(it) }
        showFolder()
    }

    protected open fun showFolder() {
        // Nothing is added when a fragment already sits in the content frame, as after a
        // recreation, so the folder fragment is never added twice.
        if (supportFragmentManager.findFragmentById(android.R.id.content) == null)
            supportFragmentManager.beginTransaction().add(android.R.id.content, testFolder()).commit()
    }

    /**
     * A null folder id reaches the fragment unchanged. Filters show unless the caller turned them
     * off.
     */
    protected fun testFolder() =
        TestFolderFragment.newInstance(intent.getStringExtra(PARAM_FOLDER_ID), intent.getBooleanExtra(PARAM_IS_FILTER_VISIBLE, true))

    /** The folder's list loads once its views are made. */
    override fun onScreenReady() {
        // Fragments are found by type, not by container id, so this also reaches the one
        // FreeResourcesActivity puts in a tab.
        supportFragmentManager.fragments.filterIsInstance<TestFolderFragment>().forEach { it.refreshList() }
    }

    companion object {
        const val PARAM_FOLDER_NAME = "PARAM_FOLDER_NAME"
        const val PARAM_FOLDER_ID = "PARAM_FOLDER_ID"
        const val PARAM_SOURCE = "PARAM_SOURCE"
        const val PARAM_PARENT_FOLDER_ID = "PARAM_PARENT_FOLDER_ID"
        const val PARAM_IS_FILTER_VISIBLE = "PARAM_IS_FILTER_VISIBLE"

        /** [source] names the list screen the folder was opened from. */
        fun start(
            activity: Activity,
            folderName: String?,
            folderId: String?,
            source: String?,
            parentFolderId: String?,
            isFilterVisible: Boolean
        ) {
            // Always opens this class, never a subclass such as FreeResourcesActivity.
            activity.startActivity(
                Intent(activity, MultilevelFolderDetailsActivity::class.java)
                    .putExtra(PARAM_FOLDER_NAME, folderName)
                    .putExtra(PARAM_FOLDER_ID, folderId)
                    .putExtra(PARAM_SOURCE, source)
                    .putExtra(PARAM_PARENT_FOLDER_ID, parentFolderId)
                    .putExtra(PARAM_IS_FILTER_VISIBLE, isFilterVisible)
            )
        }
    }
}
