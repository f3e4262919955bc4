// Stand-in for the Kotlin Android Extensions synthetic views of R.layout.fragment_student_payments
// (kotlinx.android.synthetic, made by a compiler plugin no registry serves any more): each view is
// looked up by its id in the fragment's view, as the plugin did.
package kotlinx.android.synthetic.main.fragment_student_payments

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import co.april2019.ls.R

/**
 * This throws without a view, where the plugin gave null.
 */
val Fragment.rv_payements: RecyclerView
    get() = requireView().findViewById(R.id.rv_payements)

val Fragment.swipe_refresh_layout: SwipeRefreshLayout
    get() = requireView().findViewById(R.id.swipe_refresh_layout)

val Fragment.empty_view: View
    get() = requireView().findViewById(R.id.empty_view)
