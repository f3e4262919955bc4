/*
 * Shows a layout resource as a focusable popup anchored to a view and turns taps on its direct
 * children into item-id callbacks. Inflation, click wiring and dismiss handling all happen once in
 * init. show or showWithOffset then measures the content and places it relative to the anchor. A
 * selection dismisses the popup, and every dismissal, however it happens, reports onDismiss.
 */
package app.ui.scroll

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children

import co.valmera.app.utils.ViewUtils

class PopupMenu2(@LayoutRes menuRes: Int, private val anchorView: View, private val onClickListener: PopupMenuListener) {
    var contentView: View?
    private var popupWindow: PopupWindow? = null

    init {
        // The inflated root must be a ConstraintLayout for the casts below, and only its direct
        // children get click listeners.
        val inflater = anchorView.context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        contentView = inflater.inflate(menuRes, null)
        // The last argument makes the popup focusable.
        popupWindow = PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popupWindow?.elevation = 10F

        (contentView as ConstraintLayout).children.forEach { child ->
            child.setOnClickListener { onItemSelected(it) }
        }

        popupWindow?.setOnDismissListener {
            onDismissed()
        }
    }

    /**
     * Dismissing here fires the dismiss listener, so the listener receives onItemSelected and then
     * onDismiss.
     */
    private fun onItemSelected(child: View) {
        onClickListener.onItemSelected(child.id)
        popupWindow?.dismiss()
    }

    private fun onDismissed() {
        onClickListener.onDismiss()
    }

    /**
     * Only direct children are searched; null when none has the id.
     */
    fun findChildById(id: Int): View? {
        (contentView as ConstraintLayout).children.forEach { child ->
            if (id == child.id) return child
        }

        return null
    }

    /**
     * Measuring with UNSPECIFIED sizes the content first. The vertical offset of minus the anchor
     * height lifts the drop-down so its top lines up with the anchor's top, shifted 50dp to the
     * right.
     */
    fun show() {
        popupWindow?.contentView?.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))

        popupWindow?.showAsDropDown(anchorView, ViewUtils.dpToPx(50F), -anchorView.height)
    }

    /**
     * The x offset is converted from dp, while the vertical offset is in pixels: for an anchor
     * 120px tall it is -220, so the popup starts 100px above the anchor's top.
     */
    fun showWithOffset(offsetX: Float, offsetY: Float) {
        popupWindow?.contentView?.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))

        popupWindow?.showAsDropDown(anchorView, ViewUtils.dpToPx(offsetX), -anchorView.height - 100)
    }

    interface PopupMenuListener {
        fun onItemSelected(id: Int)
        fun onDismiss()
    }
}
