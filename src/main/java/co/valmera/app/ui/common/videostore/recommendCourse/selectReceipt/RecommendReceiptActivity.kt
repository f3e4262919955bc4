/*
 * Lists users in a selectable list and returns the chosen ones to the caller. onCreate wires up
 * the list and the Done button, then passes on the course id from the intent. showUsers builds the
 * adapter once the users arrive, and Done reads that adapter's selection.
 */
package co.valmera.app.ui.common.videostore.recommendCourse.selectReceipt

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.recommend.di.RecommendReceiptContract
import app.recommend.di.RecommendReceiptView
import app.selectable.SelectableAdapter
import co.april2019.ls.R
import co.valmera.app.data.model.videostore.recommendCourse.RecommendUser
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.base.Selectable
import javax.inject.Inject

/**
 * Where the users a course (PARAM_COURSE_ID) is recommended to are chosen; Done returns them as PARAM_LIST.
 */
class RecommendReceiptActivity : BaseActivity(), RecommendReceiptView {
    @Inject
    lateinit var B: RecommendReceiptContract<RecommendReceiptView>

    private var adapter: SelectableAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recommend_receipt)
        // Injection must come before the next line, because reading the lateinit field before it
        // is set throws.
        mActivityComponent.inject(this)
        B.attachView(this)
        findViewById<RecyclerView>(R.id.rv_items).layoutManager = LinearLayoutManager(this)
        findViewById<TextView>(R.id.btn_done).setOnClickListener {
            // Before showUsers has run, the adapter is null and Done returns an empty list.
            // Selected entries that are not RecommendUser are dropped.
            val picked = adapter?.getSelectedItems()?.values.orEmpty().filterIsInstance<RecommendUser>()
            setResult(RESULT_OK, Intent().putParcelableArrayListExtra("PARAM_LIST", ArrayList(picked)))
            finish()
        }
        // A missing PARAM_COURSE_ID is passed on as -1.
        B.loadUsers(intent.getIntExtra("PARAM_COURSE_ID", -1))
    }

    override fun showUsers(users: ArrayList<RecommendUser>) {
        // Each call makes a new adapter, so any earlier selection is lost.
        adapter = SelectableAdapter(ArrayList<Selectable>(users))
        findViewById<View>(R.id.tv_empty).visibility = if (users.isEmpty()) View.VISIBLE else View.GONE
        findViewById<RecyclerView>(R.id.rv_items).adapter = adapter
    }

    override fun onDestroy() {
        B.detachView()
        super.onDestroy()
    }
}
