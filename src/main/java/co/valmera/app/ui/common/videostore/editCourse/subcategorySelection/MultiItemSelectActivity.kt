/*
 * Asks the presenter for the sub-categories of the category id in the intent and, when showItems
 * answers, builds a SelectableAdapter over them. The search box filters that adapter, and the
 * adapter's filter count drives the empty view. Done returns the keys of the adapter's selected
 * items and closes the screen.
 */
package co.valmera.app.ui.common.videostore.editCourse.subcategorySelection

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.multiselect.MultiItemSelectMvpPresenter
import app.di.multiselect.MultiItemSelectPresenter.Companion.PARAM_CATEGORY_ID
import app.di.multiselect.MultiItemSelectPresenter.Companion.PARAM_SELECTED_IDS
import app.di.multiselect.MultiItemSelectView
import app.selectable.SelectableAdapter
import co.april2019.ls.R
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.base.Selectable
import javax.inject.Inject

/**
 * The sub-categories of a category (PARAM_CATEGORY_ID) to pick from, searchable by name; Done returns the ids
 * picked (PARAM_SELECTED_IDS).
 */
class MultiItemSelectActivity : BaseActivity(), MultiItemSelectView {
    @Inject
    lateinit var presenter: MultiItemSelectMvpPresenter<MultiItemSelectView>

    /**
     * Null until showItems runs; before that, search does nothing and Done returns an empty list.
     */
    private var adapter: SelectableAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_multi_item_select)
        mActivityComponent.inject(this)
        presenter.attachView(this)
        findViewById<RecyclerView>(R.id.rv_items).layoutManager = LinearLayoutManager(this)
        // Text typed before the items arrive is not lost, because showItems applies the box's
        // current text.
        findViewById<EditText>(R.id.et_search).doAfterTextChanged { adapter?.filter(it.toString()) }
        findViewById<TextView>(R.id.btn_done).setOnClickListener {
            // Returns the keys of the selected items, which are item ids; with no adapter yet the
            // list is empty.
            setResult(RESULT_OK, Intent().putStringArrayListExtra(PARAM_SELECTED_IDS, ArrayList(adapter?.getSelectedItems()?.keys.orEmpty())))
            finish()
        }
        // A missing category id is passed on as null.
        presenter.loadItems(intent.getStringExtra(PARAM_CATEGORY_ID))
    }

    override fun showItems(items: ArrayList<Selectable>) {
        // Each call builds a new adapter, dropping the old one together with its selections.
        adapter = SelectableAdapter(items).apply {
            // Set before filtering below, so any count the filter reports already reaches the
            // empty view.
            setFilterCountListener(object : SelectableAdapter.FilterCountListener {
                override fun onCountChanged(count: Int) {
                    findViewById<View>(R.id.tv_empty).visibility = if (count == 0) View.VISIBLE else View.GONE
                }
            })
            // Applies whatever is in the search box now, so a list that arrives late still matches
            // it.
            filter(findViewById<EditText>(R.id.et_search).text.toString())
        }
        findViewById<RecyclerView>(R.id.rv_items).adapter = adapter
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }
}
