/*
 * Pages through an enquiry's history. onCreate reads the enquiry and caretaker tutor ids, sets up
 * the list and requests the first page, and a scroll listener requests each further page. The
 * presenter's hasMore and isLoading flags gate those requests. showEnquiryHistories clears
 * isLoading as it appends a page.
 */
package co.valmera.app.ui.tutor.enquiry.details.history

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.enquiry.history.EnquiryHistoryAdapter
import app.enquiry.history.EnquiryHistoryPresenter
import app.enquiry.history.EnquiryHistoryView
import co.april2019.ls.R
import co.valmera.app.data.model.enquiry.EnquiryHistory
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

/**
 * An enquiry's history, loaded page by page as the list is scrolled.
 */
class EnquiryHistoryActivity : BaseActivity(), EnquiryHistoryView {

    @Inject
    lateinit var presenter: EnquiryHistoryPresenter<EnquiryHistoryView>

    private lateinit var adapter: EnquiryHistoryAdapter
    private var enquiryId = -1
    private var tutorId = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_enquiry_history)
        mActivityComponent.inject(this)
        presenter.attachView(this)

        enquiryId = intent.getIntExtra("PARAM_ENQUIRY_ID", -1)
        // Without this extra, the presenter's caretakerId is used.
        tutorId = intent.getIntExtra("ENQUIRY_CARETAKER_TUTOR_ID", presenter.caretakerId)

        adapter = EnquiryHistoryAdapter(ArrayList(), this, presenter, null)
        val layoutManager = LinearLayoutManager(this)
        val list = findViewById<RecyclerView>(R.id.rv_enquiry_history)
        list.layoutManager = layoutManager
        list.adapter = adapter
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // A request fires only on a downward scroll that reaches the last item while more
                // pages exist and none is loading. With 20 items, it fires once position 19 is
                // visible.
                if (dy > 0 && presenter.hasMore && !presenter.isLoading &&
                    layoutManager.findLastVisibleItemPosition() >= adapter.itemCount - 1
                ) {
                    presenter.fetchEnquiryHistory(enquiryId, tutorId)
                }
            }
        })
        presenter.fetchEnquiryHistory(enquiryId, tutorId)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun showEnquiryHistories(enquiryHistories: ArrayList<EnquiryHistory?>?) {
        // Clearing the flag here is what lets the scroll listener ask for the next page.
        presenter.isLoading = false
        // Null entries are dropped before the page is appended.
        adapter.appendEnquiryHistories(enquiryHistories?.filterNotNull()?.let { ArrayList(it) })
    }
}
