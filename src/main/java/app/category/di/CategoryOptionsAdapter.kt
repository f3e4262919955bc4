/*
 * Renders categories as tappable chips and keeps the selected ones in a set that the hosting sheet
 * also reads and rewrites through getSelectedCategories. A tap toggles the item in that set,
 * reports the new state to OnCategorySelectedListener and redraws every row, so each chip's solid
 * or outline style matches set membership. setCategories swaps the list but leaves the selection
 * set alone; clearing it is up to the caller.
 */
package app.category.di

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import co.april2019.ls.R
import co.valmera.app.data.model.chatV2.Category
import co.valmera.app.utils.ViewUtils

class CategoryOptionsAdapter(private var context: Context, private var listener: OnCategorySelectedListener) : RecyclerView.Adapter<CategoryOptionsAdapter.CategoryViewHolder>() {

    private var categories: ArrayList<Category> = ArrayList(0)
    private val selectedCategories = HashSet<Category>()

    interface OnCategorySelectedListener {

        fun onCategorySelectionChanged(item: Category, selected: Boolean)
    }

    class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val optionsLayout: LinearLayout = itemView.findViewById(R.id.llOptions)
        val nameText: TextView = itemView.findViewById(R.id.tvName)
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    /**
     * Returns the live set, not a copy, so a caller's clear or addAll directly changes which chips
     * render as selected; a redraw such as setCategories is needed for it to show.
     */
    public fun getSelectedCategories(): HashSet<Category> {
        return selectedCategories
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val item: Category = categories[position]
        holder.nameText.text = item.name
        if (selectedCategories.contains(item)) {
            ViewUtils.setTextColors(holder.nameText, "#FFFFFF", "#FFFFFF")
            holder.optionsLayout.background = ContextCompat.getDrawable(
                context,
                R.drawable.shape_rectangle_filled_dark_blue_solid_r4
            )
        } else {
            ViewUtils.setTextColors(holder.nameText, "#00688F", "#00688F")
            holder.optionsLayout.background = ContextCompat.getDrawable(
                context,
                R.drawable.shape_rectangle_filled_dark_blue_outline_r4
            )
        }
        // The item captured here is the one bound at this position. Membership depends on how
        // Category defines equality, which decides whether an object from a new response counts as
        // already selected.
        holder.nameText.setOnClickListener {
            if (selectedCategories.contains(item)) {
                selectedCategories.remove(item)
            } else {
                selectedCategories.add(item)
            }
            listener.onCategorySelectionChanged(item, selectedCategories.contains(item))
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(
            R.layout.layout_options_item,
            parent,
            false
        )
        return CategoryViewHolder(view)
    }

    /**
     * A null list is ignored, and the previous items stay shown.
     */
    fun setCategories(categories: ArrayList<Category>?) {
        categories?.apply {
            this@CategoryOptionsAdapter.categories.clear()
            this@CategoryOptionsAdapter.categories.addAll(this)
            notifyDataSetChanged()
        }
    }
}
