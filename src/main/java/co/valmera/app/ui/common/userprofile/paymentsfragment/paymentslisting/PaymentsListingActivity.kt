/*
 * Reads the section, title, user id and tab category from the intent and asks the presenter for
 * the payment data. When the data arrives, it shows the transaction names of the chosen section in
 * a plain list. The presenter answers through showPaymentData or showEmptyState. newIntent stores
 * a null user id or tab category as -1, and onCreate turns -1 back into null before the fetch.
 */
package co.valmera.app.ui.common.userprofile.paymentsfragment.paymentslisting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import app.payments.PaymentsPresenter
import app.payments.PaymentsView
import co.april2019.ls.R
import co.valmera.app.data.model.payments.transactions.FeeTransaction
import co.valmera.app.data.model.studentprofile.payments.PaymentsResponseModel
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

/**
 * All the instalments of one section of a student's payments tab (1 due, 2 upcoming, 3 paid): the "view more" list.
 */
class PaymentsListingActivity : BaseActivity(), PaymentsView {

    @Inject
    lateinit var presenter: PaymentsPresenter<PaymentsView>

    /**
     * Picks the list in showPaymentData: 1 is due, 2 is upcoming and anything else is paid; a
     * missing extra gives 0, which also means paid.
     */
    private var section = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payments_listing)
        mActivityComponent.inject(this)
        presenter.attachView(this)

        section = intent.getIntExtra(PARAM_SECTION, 0)
        title = intent.getStringExtra(PARAM_TITLE)
        // For example, newIntent with userId null stores -1 and the fetch gets null; an id that
        // really is -1 would also arrive as null.
        val userId = intent.getIntExtra(PARAM_USER_ID, -1).takeIf { it != -1 }
        val tabCategory = intent.getIntExtra(PARAM_TAB_CATEGORY, -1).takeIf { it != -1 }
        presenter.fetchPaymentData(userId, tabCategory)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun showPaymentData(responseData: PaymentsResponseModel.Data.ResponseData?) {
        // Section 3, or 0, falls to paidInstalments; a null response, null instalment data or a
        // null list all yield an empty list.
        val instalments: List<FeeTransaction> = when (section) {
            1 -> responseData?.instalmentData?.dueInstalments
            2 -> responseData?.instalmentData?.upcomingInstalments
            else -> responseData?.instalmentData?.paidInstalments
        } ?: emptyList()
        // The adapter is still replaced on an empty list, so rows from an earlier answer are
        // cleared.
        findViewById<TextView>(R.id.tv_empty).visibility = if (instalments.isEmpty()) View.VISIBLE else View.GONE
        // A null transactionName shows as an empty row.
        findViewById<ListView>(R.id.lv_instalments).adapter =
            ArrayAdapter(this, android.R.layout.simple_list_item_1, instalments.map { it.transactionName.orEmpty() })
    }

    /**
     * Only shows the empty text; any adapter already set stays in place.
     */
    override fun showEmptyState() {
        findViewById<TextView>(R.id.tv_empty).visibility = View.VISIBLE
    }

    companion object {
        private const val PARAM_SECTION = "PARAM_SECTION"
        private const val PARAM_TITLE = "PARAM_TITLE"
        private const val PARAM_INSTALMENTS = "PARAM_INSTALMENTS"
        private const val PARAM_USER_ID = "PARAM_USER_ID"
        private const val PARAM_TAB_CATEGORY = "PARAM_TAB_CATEGORY"

        fun newIntent(context: Context, section: Int, title: String, instalments: String, userId: Int?, tabCategory: Int?): Intent =
            Intent(context, PaymentsListingActivity::class.java)
                .putExtra(PARAM_SECTION, section)
                .putExtra(PARAM_TITLE, title)
                .putExtra(PARAM_INSTALMENTS, instalments)
                .putExtra(PARAM_USER_ID, userId ?: -1)
                .putExtra(PARAM_TAB_CATEGORY, tabCategory ?: -1)
    }
}
