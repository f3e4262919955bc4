package app.di.tutor

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.binding.LayoutHeaderBinding
import app.binding.LayoutSectionBinding
import app.binding.ResourcesBinding
import app.binding.SearchBarBinding
import co.april2019.ls.R

// ResourcesBinding's and SearchBarBinding's views by the names of their ids in fragment_resources.xml
// (layout_header, layout_section, ll_common_search_view, ll_no_resources), as TestFolderFragment reads them.

internal val ResourcesBinding.layoutHeader: LayoutHeaderBinding get() = headerBinding

internal val ResourcesBinding.layoutSection: LayoutSectionBinding get() = sectionBinding

internal val ResourcesBinding.llCommonSearchView: SearchBarBinding get() = searchBinding

internal val ResourcesBinding.llNoResources: LinearLayout get() = noResourcesLayout

internal val SearchBarBinding.layoutSearchContainer: LinearLayout get() = container

internal val SearchBarBinding.tvSearch: TextView get() = searchText

/**
 * Unlike the others, this finds the view by id on every read; the binding has no field for it.
 */
internal val SearchBarBinding.searchIconButton: View get() = root.findViewById(R.id.iv_search_icon)
