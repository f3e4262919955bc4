package co.valmera.app.ui.tutor.feemanagement

import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.visibleTexts
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.ui.tutor.feemanagement.unpaid.UnpaidFragment
import co.valmera.app.ui.tutor.feemanagement.upcoming.UpcomingFragment
import feemanagement.FeeManagementFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PaymentsActivityTest {

    @get:Rule
    val app = ServedApp(token = null)

    @Test
    fun feeManagementHoldsTheUnpaidPaidAndUpcomingTabsAndTheUnpaidRetryAsksAgain() {
        val screen = Robolectric.buildActivity(PaymentsActivity::class.java).setup().get()
        waitFor { visibleTexts(screen).contains("Paid") }
        assertTrue(visibleTexts(screen).containsAll(listOf("Unpaid", "Paid", "Upcoming")))

        val fees = screen.supportFragmentManager.fragments.filterIsInstance<FeeManagementFragment>().single()
        val unpaid = fees.childFragmentManager.fragments.filterIsInstance<UnpaidFragment>().single()
        unpaid.showRetryOption()
        val retry = unpaid.requireView().findViewById<TextView>(R.id.tv_retry)
        assertEquals(View.VISIBLE, retry.visibility)
        retry.performClick()
        assertEquals(View.GONE, retry.visibility)
        assertTrue(unpaid.presenter.isLoading())

        screen.findViewById<ViewPager>(R.id.viewPager).currentItem = 2
        waitFor { fees.childFragmentManager.fragments.any { it is UpcomingFragment } }
        val upcoming = fees.childFragmentManager.fragments.filterIsInstance<UpcomingFragment>().single()
        assertTrue((upcoming.presenter as BasePresenter<*>).isViewAttached())
    }
}
