/*
 * Shows the org's coin total and history and lets coins be redeemed for SMS. onCreate wires an
 * empty adapter to the list, resets the presenter's paging and loads the first page. A scroll
 * listener asks for the next page when scrolling down reaches the last item, provided the
 * presenter reports more pages and no load in progress. The presenter's callbacks fill in the
 * total and history and store the recharge settings that the redeem sheet opens with. A confirmed
 * recharge sends the coin count back to the presenter.
 */
package co.valmera.app.ui.common.qualatro

import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.qualatro.inject.CreditHistoryAdapter
import app.qualatro.inject.CreditHistoryPresenter
import app.qualatro.inject.CreditHistoryView
import app.qualatro.inject.SmsRechargeBottomSheet
import co.april2019.ls.R
import co.valmera.app.data.model.credit.CreditsHistory
import co.valmera.app.ui.base.BaseActivity
import java.util.ArrayList
import javax.inject.Inject

/**
 * The org's coins: the total, the history page by page, and redeeming coins for SMS.
 */
class QualaTroActivity : BaseActivity(), CreditHistoryView, SmsRechargeBottomSheet.OnSmsRechargeListener {

    /**
     * Injected before attachView; the adapter and paging use it.
     */
    @Inject
    lateinit var presenter: CreditHistoryPresenter<CreditHistoryView>

    private lateinit var adapter: CreditHistoryAdapter
    /**
     * Until setSmsRechargeInfo and showCredits run, the redeem sheet opens with 0, an empty ratio
     * and 0 coins.
     */
    private var coinsPerStep = 0
    private var smsCoinsRatio: String? = null
    private var totalCoins = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qualatro)
        mActivityComponent.inject(this)
        presenter.attachView(this)

        adapter = CreditHistoryAdapter(ArrayList(), this, presenter)
        val layoutManager = LinearLayoutManager(this)
        val list = findViewById<RecyclerView>(R.id.rv_credit_history)
        list.layoutManager = layoutManager
        list.adapter = adapter
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Example: with 20 rows, a last visible index of 19 meets 20 - 1, so the next page
                // loads. dy > 0 stops the zero-distance scroll report after a layout from loading,
                // and the isLoading check stops repeat requests while a page is on its way.
                if (dy > 0 && presenter.hasMore() && !presenter.isLoading() &&
                    layoutManager.findLastVisibleItemPosition() >= adapter.itemCount - 1
                ) {
                    presenter.loadHistory()
                }
            }
        })
        findViewById<TextView>(R.id.tv_redeem_sms).setOnClickListener {
            // The sheet is opened with the values at tap time; orEmpty turns a missing ratio into
            // an empty string.
            SmsRechargeBottomSheet.newInstance(coinsPerStep, smsCoinsRatio.orEmpty(), totalCoins)
                .also { it.setListener(this) }
                .show(supportFragmentManager, SmsRechargeBottomSheet::class.java.simpleName)
        }
        // Paging is reset before the first load so the list starts from the first page.
        presenter.resetPage()
        presenter.loadHistory()
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun showCredits(totalCredits: String?, creditHistories: ArrayList<CreditsHistory>?) {
        // "1200" gives 1200, while null or non-numeric text such as "1,200" gives 0 for the sheet.
        // The label still shows the server's text.
        totalCoins = totalCredits?.toIntOrNull() ?: 0
        findViewById<TextView>(R.id.tv_total_credits).text = totalCredits
        // A null page leaves the list unchanged.
        creditHistories?.let { adapter.addHistories(it) }
    }

    override fun setSmsRechargeInfo(coinsPerStep: Int, smsCoinsRatio: String?) {
        this.coinsPerStep = coinsPerStep
        this.smsCoinsRatio = smsCoinsRatio
    }

    override fun onSmsRechargeConfirmed(coins: Int, smsCount: Int) {
        // Only the coin count is sent; smsCount is not used.
        presenter.redeemSmsThroughCoins(coins)
    }
}
