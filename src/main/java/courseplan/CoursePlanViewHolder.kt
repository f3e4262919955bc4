/*
 * Holds one bound plan item and sends taps on the whole row to the listener's add-plan callback.
 */
package courseplan

import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemPlanBinding

class CoursePlanViewHolder(
        val binding: ItemPlanBinding,
        val listener: CoursePlanListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Has to be called at bind time; until then, taps on the row do nothing.
     */
    fun bindClickListener() {
        binding.root.setOnClickListener {
            listener.onAddPlanClicked()
        }
    }

}
