/*
 * Handles clicks on the tabs of a popup menu by highlighting the clicked tab and then passing that
 * tab's data to an action. The data index is the clicked view's id minus idOffset. Recoloring
 * needs the popup and its menu_container, but the action runs either way.
 */
package player

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import co.valmera.app.R

class TabClickListener<Data>(
    private val dataProvider: (Int) -> Data,
    private val action: (Data) -> Unit,
    private val idOffset: Int,
    private val popupWindow: PopupWindow?
) : View.OnClickListener {

    private fun collectPopupTabs(view: View) {
        val allTabs = mutableListOf<TextView>()
        popupWindow?.let {
            it.contentView?.findViewById<LinearLayout>(R.id.menu_container)
                ?.let { layout ->
                    for (i in 0 until layout.childCount) {
                        val v = layout.getChildAt(i)
                        if (v is TextView) {
                            allTabs.add(v)
                        }
                    }
                    // If the clicked view is not a TextView, every tab is left white.
                    colorTabs(if (view is TextView) view else null, allTabs)
                }
        }
    }

    /**
     * Every tab is reset to white first, so only the clicked tab ends up in colorPrimary.
     */
    private fun colorTabs(clicked: TextView?, allTabs: List<TextView>) {
        allTabs.forEach {
            val s = SpannableString(it.text)
            s.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(it.context, com.otpless.R.color.white)
                ), 0, s.length, 0
            )
            it.text = s
        }
        clicked?.let {
            val s = SpannableString(it.text)
            s.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(it.context, co.april2019.ls.R.color.colorPrimary)
                ), 0, it.text.length, 0
            )
            it.text = s
        }
    }

    override fun onClick(view: View?) {
        view ?: return
        collectPopupTabs(view)
        // For example, with idOffset 1000, a view with id 1003 asks dataProvider for item 3.
        dataProvider(view.id - idOffset).let {
            action(it)
        }
    }
}
