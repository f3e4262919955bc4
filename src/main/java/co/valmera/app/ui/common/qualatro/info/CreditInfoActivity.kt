/*
 * Fetches the credit description through the presenter and shows it as a list, with a retry
 * control for failures. onCreate attaches the presenter and starts the first fetch. showError
 * reveals retry, which starts another fetch, and showCreditInfo hides retry and builds the list
 * from the result.
 */
package co.valmera.app.ui.common.qualatro.info

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.credit.CreditInfoAdapter
import app.credit.CreditInfoPresenterContract
import app.credit.CreditInfoView
import co.april2019.ls.R
import co.valmera.app.data.model.credit.CreditInfo
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

/**
 * What coins (credits) are and how they are earned, as the server describes them.
 */
class CreditInfoActivity : BaseActivity(), CreditInfoView {

    /**
     * Injected before attachView and the first fetch use it.
     */
    @Inject
    lateinit var presenter: CreditInfoPresenterContract<CreditInfoView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_credit_info)
        mActivityComponent.inject(this)
        presenter.attachView(this)
        // Retry repeats the same fetch; it stays visible until a result arrives.
        findViewById<TextView>(R.id.tv_retry).setOnClickListener { presenter.fetchCreditInfo() }
        presenter.fetchCreditInfo()
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun showError() {
        findViewById<TextView>(R.id.tv_retry).visibility = View.VISIBLE
    }

    override fun showCreditInfo(creditInfo: CreditInfo) {
        findViewById<TextView>(R.id.tv_retry).visibility = View.GONE
        // Each result sets a new layout manager and adapter, so a later fetch replaces the list
        // rather than adding to it.
        findViewById<RecyclerView>(R.id.rv_credit_info).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = CreditInfoAdapter(creditInfo.creditInfoItems, context)
        }
    }
}
