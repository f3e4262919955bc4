/*
 * Loads a batch's SoldaNix tabs through the presenter into an adapter. On save, it sends each
 * tab's id and isActive back in the adapter's current order. The adapter's soldaNix list is the
 * shared state: showSoldaNix replaces it and saveOrder reads it, so whatever the adapter holds at
 * save time is what gets sent. A successful save finishes the screen.
 */
package co.valmera.app.ui.tutor.batchdetails.settings.soldaNixSettings

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.soldanix.SoldaNixAdapter
import app.soldanix.SoldaNixPresenterContract
import app.soldanix.SoldaNixView
import co.april2019.ls.R
import co.valmera.app.data.model.batch.settings.SoldaNixOrderSettings
import co.valmera.app.ui.base.BaseActivity
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import javax.inject.Inject

/** The order of a batch's tabs, and which of them show: the tutor reorders and switches them, then saves. */
class SoldaNixSettingsActivity : BaseActivity(), SoldaNixView {

    @Inject
    lateinit var presenter: SoldaNixPresenterContract<SoldaNixView>

    private var adapter: SoldaNixAdapter? = null
    private var batchCode: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_solda_nix_settings)
        mActivityComponent.inject(this)
        presenter.attachView(this)
        batchCode = intent.getStringExtra(PARAM_BATCH_CODE) ?: ""
        val recyclerView = findViewById<RecyclerView>(R.id.rv_tabs)
        recyclerView.layoutManager = LinearLayoutManager(this)
        // Starts empty, so the list shows nothing until showSoldaNix fills it.
        adapter = SoldaNixAdapter(this, ArrayList())
        recyclerView.adapter = adapter
        findViewById<View>(R.id.btn_save).setOnClickListener { saveOrder() }
        presenter.loadSoldaNix(batchCode)
    }

    private fun saveOrder() {
        val tabs = JsonArray()
        // Iteration order is the saved order. Example: tabs 3 then 1 produce
        // {"tabs":[{"id":3,"isActive":true},{"id":1,"isActive":false}]}. With no adapter, an empty
        // tabs array is sent.
        adapter?.soldaNix?.forEach { tab ->
            tabs.add(JsonObject().apply {
                addProperty("id", tab.id)
                addProperty("isActive", tab.isActive)
            })
        }
        presenter.saveSoldaNixOrder(JsonObject().apply { add("tabs", tabs) }, batchCode)
    }

    override fun showSoldaNix(soldaNixOrderSettings: SoldaNixOrderSettings) {
        // A response without data or tabs clears the list instead of keeping the old rows.
        adapter?.soldaNix = soldaNixOrderSettings.data?.tabs ?: ArrayList()
        // The whole list is rebound because it was replaced.
        adapter?.notifyDataSetChanged()
    }

    override fun onSaveSuccess() {
        finish()
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    companion object {
        const val PARAM_BATCH_CODE = "PARAM_BATCH_CODE"
    }
}
