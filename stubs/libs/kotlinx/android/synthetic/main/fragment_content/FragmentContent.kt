// Stand-in for the view properties that the Kotlin Android Extensions plugin (kotlin-android-extensions,
// gone from Kotlin 2 and served by no registry) generated for layout fragment_content: each property
// finds its view by id in the fragment's view, as the plugin's code did. Only the views the code uses.
package kotlinx.android.synthetic.main.fragment_content

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import co.april2019.ls.R
import com.google.android.material.appbar.AppBarLayout

/**
 * Each getter calls requireView(), so reading it before the fragment has a view or after
 * onDestroyView throws IllegalStateException, and it searches the tree on every read; the plugin's
 * code cached each view per fragment and gave null when the fragment had no view.
 */
val Fragment.swipe_refresh_layout: SwipeRefreshLayout get() = requireView().findViewById(R.id.swipe_refresh_layout)
val Fragment.appBarLayout: AppBarLayout get() = requireView().findViewById(R.id.appBarLayout)
val Fragment.rv_content: RecyclerView get() = requireView().findViewById(R.id.rv_content)
val Fragment.layout_search: View get() = requireView().findViewById(R.id.layout_search)
val Fragment.search_view: SearchView get() = requireView().findViewById(R.id.search_view)
val Fragment.tv_search: TextView get() = requireView().findViewById(R.id.tv_search)
val Fragment.ll_no_content: LinearLayout get() = requireView().findViewById(R.id.ll_no_content)
val Fragment.ll_no_connection: LinearLayout get() = requireView().findViewById(R.id.ll_no_connection)
val Fragment.tv_no_connection_msg: TextView get() = requireView().findViewById(R.id.tv_no_connection_msg)
val Fragment.ll_top_video_view: LinearLayout get() = requireView().findViewById(R.id.ll_top_video_view)
val Fragment.ll_purchase: LinearLayout get() = requireView().findViewById(R.id.ll_purchase)
val Fragment.btn_purchase: Button get() = requireView().findViewById(R.id.btn_purchase)
val Fragment.iv_thumbnail: ImageView get() = requireView().findViewById(R.id.iv_thumbnail)
val Fragment.tv_title: TextView get() = requireView().findViewById(R.id.tv_title)
val Fragment.tv_tag1: TextView get() = requireView().findViewById(R.id.tv_tag1)
val Fragment.tv_tag2: TextView get() = requireView().findViewById(R.id.tv_tag2)
val Fragment.tv_description: TextView get() = requireView().findViewById(R.id.tv_description)
val Fragment.iv_play: ImageView get() = requireView().findViewById(R.id.iv_play)
val Fragment.tv_play_buy: TextView get() = requireView().findViewById(R.id.tv_play_buy)
val Fragment.ll_play_buy: LinearLayout get() = requireView().findViewById(R.id.ll_play_buy)
val Fragment.ll_views_remaining: LinearLayout get() = requireView().findViewById(R.id.ll_views_remaining)
val Fragment.tv_views_remaining: TextView get() = requireView().findViewById(R.id.tv_views_remaining)
val Fragment.ll_duration_remaining: LinearLayout get() = requireView().findViewById(R.id.ll_duration_remaining)
val Fragment.tv_duration_remaining: TextView get() = requireView().findViewById(R.id.tv_duration_remaining)
val Fragment.tv_threshold: TextView get() = requireView().findViewById(R.id.tv_threshold)
val Fragment.pb_view_progress: ProgressBar get() = requireView().findViewById(R.id.pb_view_progress)
