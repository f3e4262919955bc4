/*
 * Checks the selectable adapter's name filter and its tap-to-toggle selection on three items, one
 * of them pre-selected. Filtering reports the visible count through the listener. The selection is
 * keyed by item id, and the pre-selected id 1 is still reported after filtering.
 */
package app.selectable

import android.widget.FrameLayout
import co.valmera.app.ui.base.Selectable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SelectableAdapterTest {

    private class Item(override val itemId: String, override val itemName: String, override val isSelected: Boolean) : Selectable

    private val items = arrayListOf<Selectable>(
        Item("1", "Algebra", true),
        Item("2", "Biology", false),
        Item("3", "Algorithms", false)
    )

    @Test
    fun filterKeepsMatchingNamesAndTappingARowSelectsIt() {
        val adapter = SelectableAdapter(items)
        var shownCount = -1
        adapter.setFilterCountListener(object : SelectableAdapter.FilterCountListener {
            override fun onCountChanged(count: Int) {
                shownCount = count
            }
        })

        // ALG matches Algebra and Algorithms whatever the case, so two rows remain and Biology is
        // hidden.
        adapter.filter("ALG")
        assertEquals(2, adapter.itemCount)
        assertEquals(2, shownCount)
        assertEquals(setOf("1"), adapter.getSelectedItems().keys)

        val holder = adapter.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 0)
        // Position 1 of the filtered list is Algorithms (id 3), not Biology, so the tap adds id 3.
        // The later tap at position 0 is on Algebra and removes id 1.
        adapter.onBindViewHolder(holder, 1)
        holder.itemView.performClick()
        assertEquals(setOf("1", "3"), adapter.getSelectedItems().keys)

        adapter.onBindViewHolder(holder, 0)
        holder.itemView.performClick()
        assertEquals(setOf("3"), adapter.getSelectedItems().keys)
    }
}
