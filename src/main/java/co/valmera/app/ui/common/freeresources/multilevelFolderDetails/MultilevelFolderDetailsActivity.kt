package co.valmera.app.ui.common.freeresources.multilevelFolderDetails

import android.app.Activity
import android.content.Intent
import co.valmera.app.ui.base.BaseActivity

/** The contents of a resource folder at any depth, opened from the folder lists. */
class MultilevelFolderDetailsActivity : BaseActivity() {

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
