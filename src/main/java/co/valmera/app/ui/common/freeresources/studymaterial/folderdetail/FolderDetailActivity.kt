/*
 * The folder id read from the intent is handed to the presenter. Each change the presenter
 * reports, an attachment added or deleted, reloads the detail through getFolderDetail, and
 * showFolderDetail redraws the list. Deleting the folder ends the screen once the presenter calls
 * onFolderDeleted. The presenter is attached from onCreate until onDestroy.
 */
package co.valmera.app.ui.common.freeresources.studymaterial.folderdetail

import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.freeresources.FreeResourcesPresenterContract
import app.freeresources.FreeResourcesView
import co.april2019.ls.R
import co.valmera.app.data.model.freeresources.FolderDetailModel
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

/**
 * A study-material folder: its name and attachments. A long press on an attachment deletes it; the
 * delete button deletes the folder. The folder id comes in the intent (PARAM_FOLDER_ID).
 */
class FolderDetailActivity : BaseActivity(), FreeResourcesView {

    @Inject
    lateinit var presenter: FreeResourcesPresenterContract<FreeResourcesView>

    /**
     * Stays -1 when the intent has no PARAM_FOLDER_ID, and that value is still passed to the
     * presenter.
     */
    private var folderId: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_folder_detail)
        mActivityComponent.inject(this)
        presenter.attachView(this)
        folderId = intent.getIntExtra(PARAM_FOLDER_ID, -1)
        presenter.setFolderId(folderId)
        findViewById<Button>(R.id.btnDeleteFolder).setOnClickListener { presenter.deleteFolder(folderId) }
        presenter.getFolderDetail(folderId)
    }

    override fun showFolderDetail(folderDetail: FolderDetailModel.FolderDetail) {
        findViewById<TextView>(R.id.tvFolderName).text = folderDetail.name
        val list = findViewById<LinearLayout>(R.id.llAttachments)
        // Clearing first stops a reload from doubling the rows, since every refresh redraws the
        // whole list.
        list.removeAllViews()
        // A null attachment list leaves the list empty.
        folderDetail.attachments?.forEach { attachment ->
            list.addView(TextView(this).apply {
                text = attachment.fileName
                setOnLongClickListener {
                    presenter.deleteAttachment(folderId, attachment)
                    // Returning true consumes the long press.
                    true
                }
            })
        }
    }

    override fun onAttachmentDeleted() {
        presenter.getFolderDetail(folderId)
    }

    override fun onAttachmentAdded() {
        presenter.getFolderDetail(folderId)
    }

    override fun onFolderDeleted() {
        finish()
    }

    override fun hideProgress6() {
        // Maps the view callback hideProgress6 onto hideProgress.
        hideProgress()
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    companion object {
        const val PARAM_FOLDER_ID = "PARAM_FOLDER_ID"
    }
}
