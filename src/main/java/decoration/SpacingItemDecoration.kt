package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves [horizontalSpacing] px between neighbouring items of a horizontal list and [verticalSpacing] px
 * between those of a vertical one.
 */
class SpacingItemDecoration(private val horizontalSpacing: Int, private val verticalSpacing: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Position 0 gets no offset, and neither does NO_POSITION (-1). Both sides are always set,
        // so pass 0 for the unused axis.
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.left = horizontalSpacing
            outRect.top = verticalSpacing
        }
    }
}
