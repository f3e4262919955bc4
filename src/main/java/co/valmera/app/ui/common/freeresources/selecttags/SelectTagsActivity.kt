/*
 * The add button sends the trimmed name to the presenter. The presenter answers through
 * onCategoryAdded, which shows the tag, stores its id and name as the result and closes the
 * screen. The presenter is attached in onCreate and detached in onDestroy.
 */
package co.valmera.app.ui.common.freeresources.selecttags

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import app.selecttags.di.AddCategoryPresenter
import app.selecttags.di.AddCategoryView
import co.april2019.ls.R
import co.valmera.app.data.model.base.NameId
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

/** Adds a tag: the name typed is sent to the server, and the tag created is handed back to the caller. */
class SelectTagsActivity : BaseActivity(), AddCategoryView {

    @Inject
    lateinit var presenter: AddCategoryPresenter<AddCategoryView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_tags)
        // Injection must come before attachView, because presenter is lateinit and reading it
        // earlier throws.
        mActivityComponent.inject(this)
        presenter.attachView(this)
        val name = findViewById<EditText>(R.id.etTagName)
        findViewById<Button>(R.id.btnAddTag).setOnClickListener {
            val text = name.text.toString().trim()
            // Blank input sends nothing: "  " trims to empty.
            if (text.isNotEmpty()) presenter.addCategory(text)
        }
    }

    override fun onCategoryAdded(categoryNameId: NameId) {
        findViewById<TextView>(R.id.tvAddedTag).text = categoryNameId.name
        // The caller reads PARAM_TAG_ID and PARAM_TAG_NAME from this result intent.
        setResult(Activity.RESULT_OK, Intent().apply {
            putExtra(PARAM_TAG_ID, categoryNameId.id)
            putExtra(PARAM_TAG_NAME, categoryNameId.name)
        })
        finish()
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    companion object {
        const val PARAM_TAG_ID = "PARAM_TAG_ID"
        const val PARAM_TAG_NAME = "PARAM_TAG_NAME"
    }
}
