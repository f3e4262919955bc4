package itemtouch

import androidx.recyclerview.widget.RecyclerView

/** A list whose rows are dragged to a new place (an ItemTouchHelper callback reports to it). */
interface ItemMoveListener {

    fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, pos: Int)

    /**
     * Both arguments are view holders, not adapter positions.
     */
    fun onItemMove(fromPosition: RecyclerView.ViewHolder, toPosition: RecyclerView.ViewHolder): Boolean
}
