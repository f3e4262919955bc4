// Stand-in for the view properties that the Kotlin Android Extensions plugin (kotlin-android-extensions,
// gone from Kotlin 2 and served by no registry) generated for layout fragment_tutor_attendance: each property
// finds its view by id in the fragment's view, as the plugin's code did. Only the views the code uses.
package kotlinx.android.synthetic.main.fragment_tutor_attendance

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import co.april2019.ls.R

/**
 * Each access looks the view up again and throws without a view. The plugin cached found views and
 * gave null when there was no view.
 */
val Fragment.layout_search_container: View get() = requireView().findViewById(R.id.layout_search_container)
val Fragment.layout_search: View get() = requireView().findViewById(R.id.layout_search)
val Fragment.search_view: SearchView get() = requireView().findViewById(R.id.search_view)
val Fragment.tv_search: TextView get() = requireView().findViewById(R.id.tv_search)
val Fragment.ll_date: View get() = requireView().findViewById(R.id.ll_date)
val Fragment.tv_date_text: TextView get() = requireView().findViewById(R.id.tv_date_text)
val Fragment.ll_filter: View get() = requireView().findViewById(R.id.ll_filter)
val Fragment.tv_filter: TextView get() = requireView().findViewById(R.id.tv_filter)
val Fragment.rv_date_select: RecyclerView get() = requireView().findViewById(R.id.rv_date_select)
val Fragment.swipe_refresh_layout: SwipeRefreshLayout get() = requireView().findViewById(R.id.swipe_refresh_layout)
val Fragment.rv_events: RecyclerView get() = requireView().findViewById(R.id.rv_events)
val Fragment.empty_view: View get() = requireView().findViewById(R.id.empty_view)
val Fragment.courses_empty_imageView: ImageView get() = requireView().findViewById(R.id.courses_empty_imageView)
val Fragment.courses_empty_title_text: TextView get() = requireView().findViewById(R.id.courses_empty_title_text)
val Fragment.courses__empty_subtitle_text: TextView get() = requireView().findViewById(R.id.courses__empty_subtitle_text)
val Fragment.empty_button: Button get() = requireView().findViewById(R.id.empty_button)
