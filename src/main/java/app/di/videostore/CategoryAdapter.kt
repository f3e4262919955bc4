/*
 * Lists video store categories by name with a chevron, reports taps to the listener, and filters
 * by a text query. Two lists are kept: categoriesSearch is the source the filter reads, and
 * categories is what is shown. A filter pass swaps categories for a new list of matches and tells
 * the listener how many remain. replaceData refills both lists from the same data, which clears
 * any active filter.
 */
package app.di.videostore

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import co.april2019.ls.R
import co.valmera.app.data.model.videostore.categories.GetCategoryResponseModel
import co.valmera.app.utils.SearchUtils

class CategoryAdapter(
    private var categories: ArrayList<GetCategoryResponseModel.Category>,
    private var categoriesSearch: ArrayList<GetCategoryResponseModel.Category>,
    private val categoryItemListener: CategoryItemListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    interface CategoryItemListener {
        fun onCategoryClicked(category: GetCategoryResponseModel.Category)

        fun onCategoriesFiltered(size: Int)
    }

    /**
     * The title view is found by an id from co.valmera.app.R, while the layout comes from
     * co.april2019.ls.R.
     */
    inner class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvTitleCategory: TextView = itemView.findViewById(co.valmera.app.R.id.tv_title_category)
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * A null constraint leaves values null, so publishResults changes nothing. Otherwise
             * each item of categoriesSearch whose name SearchUtils.matchesQuery accepts goes into
             * a new list, and an empty source gives an empty list.
             */
            override fun performFiltering(constraint: CharSequence?): FilterResults? {
                val filterResults = FilterResults()
                val filteredItems = ArrayList<GetCategoryResponseModel.Category>()

                if (categoriesSearch == null)
                    categoriesSearch = categories

                if (constraint != null) {
                    if (categoriesSearch!!.size > 0) {
                        for (item in categoriesSearch!!) {
                            if (SearchUtils.matchesQuery(item.name, constraint.toString()))
                                filteredItems.add(item)
                        }
                    }

                    filterResults.values = filteredItems
                }

                return filterResults
            }

            /**
             * The shown list is replaced by the matches. For example, 10 categories with 3
             * matching leave 3 rows, and the listener receives 3.
             */
            override fun publishResults(constraint: CharSequence, results: FilterResults) {
                val filteredResults = results.values
                if (filteredResults != null) {
                    categories = filteredResults as ArrayList<GetCategoryResponseModel.Category>
                    categoryItemListener.onCategoriesFiltered(categories.size)
                    this@CategoryAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun getItemCount(): Int = categories.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CategoryViewHolder).tvTitleCategory.apply {
            text = this@CategoryAdapter.categories[position].name
            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_chevron_right_gray, 0)
            // The position is captured at bind time and looked up in the current categories when
            // tapped.
            setOnClickListener {
                onItemClick(position, it)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int)
            = CategoryViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_category_listing, parent, false))

    private fun onItemClick(position: Int, view: View) {
        categoryItemListener.onCategoryClicked(categories[position])
    }

    /**
     * Both lists are cleared before refilling, so no earlier items remain, and all of data is
     * shown unfiltered.
     */
    fun replaceData(data: ArrayList<GetCategoryResponseModel.Category>) {
        categories.clear()
        categoriesSearch.clear()
        categories.addAll(data)
        categoriesSearch.addAll(data)
        notifyDataSetChanged()
    }
}
