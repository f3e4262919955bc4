/*
 * Lets the user change one profile section's fields and hands the edited section back to the
 * caller. The adapter reports each edit through onFieldChanged, which writes it into the section's
 * own list in place. The save button passes the whole section to the presenter. The presenter's
 * onFieldsUpdated callback then returns the section and closes the screen. onViewFile opens a
 * field's value as a link or as a local file.
 */
package co.valmera.app.ui.common.edituserprofile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.URLUtil
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.deeplink.ErrorLogger
import app.profile.infoedit.FieldChangeListener
import app.profile.infoedit.InfoFieldAdapter
import co.april2019.ls.R
import co.valmera.app.data.model.studentprofile.info.InfoAdapterModel
import co.valmera.app.data.model.studentprofile.info.InfoItemModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.utils.FileUtils
import fieldchange.FieldChangeMvpPresenter
import java.io.File
import javax.inject.Inject

/**
 * Edits the fields of one profile section: the section comes in the intent's bundle (bundleKey()) with
 * the user id (userIdKey()) and its position (positionKey()); once saved, the edited section goes back
 * the same way with RESULT_OK.
 */
class EditUserProfile : BaseActivity(), FieldChangeListener {

    @Inject
    lateinit var presenter: FieldChangeMvpPresenter<FieldChangeListener>

    private lateinit var section: InfoAdapterModel
    private lateinit var adapter: InfoFieldAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_user_profile)
        mActivityComponent.inject(this)
        presenter.attachView(this)

        // The section sits as a parcelable inside a nested bundle, and both levels use the same
        // key. If either level is missing, an empty InfoAdapterModel is used so the screen still
        // opens.
        section = intent.getBundleExtra(bundleKey())?.getParcelable(bundleKey()) ?: InfoAdapterModel()
        findViewById<TextView>(R.id.tv_section_title).text = section.sectionName
        // A null subSections gives the adapter a fresh empty list.
        adapter = InfoFieldAdapter(section.subSections ?: ArrayList(), this, this)
        val fields = findViewById<RecyclerView>(R.id.rv_fields)
        fields.layoutManager = LinearLayoutManager(this)
        fields.adapter = adapter
        findViewById<Button>(R.id.btn_save_fields).setOnClickListener {
            // A missing user id is sent as -1.
            presenter.updateFields(intent.getIntExtra(userIdKey(), -1), section)
        }
    }

    override fun onFieldChanged(position: Int, item: InfoItemModel, requestFocus: Boolean) {
        // This replaces the item at the adapter's position in the section's own list, so the
        // section sent on save carries every edit. Nothing is stored when subSections is null.
        section.subSections?.set(position, item)
    }

    override fun onViewFile(item: InfoItemModel) {
        // A field with no value has nothing to open.
        val value = item.value ?: return
        // A value that passes URLUtil's URL check opens as a link. Anything else is treated as a
        // local file path.
        if (URLUtil.isValidUrl(value)) {
            ErrorLogger.openUrl(this, value)
        } else {
            FileUtils.openFile(this, File(value))
        }
    }

    override fun onFieldsUpdated() {
        val result = Intent()
            .putExtra(bundleKey(), Bundle().apply { putParcelable(bundleKey(), section) })
            .putExtra(positionKey(), intent.getIntExtra(positionKey(), -1))
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    companion object {
        /**
         * The keys are reached through these functions, so callers and this screen read and write
         * the same extras.
         */
        fun bundleKey(): String = "EXTRA_SECTION"

        fun userIdKey(): String = "EXTRA_USER_ID"

        fun positionKey(): String = "EXTRA_POSITION"
    }
}
