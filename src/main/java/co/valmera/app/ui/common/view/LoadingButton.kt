package co.valmera.app.ui.common.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/**
 * A button that shows it is busy: while loading it is disabled and dimmed.
 */
class LoadingButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatButton(context, attrs) {

    /**
     * Disabled and at half opacity while busy; full opacity when done.
     */
    fun showIndeterminateProgress(show: Boolean) {
        isEnabled = !show
        alpha = if (show) 0.5f else 1f
    }

    /** Shows the label with the icon before it. */
    fun setButtonContent(animate: Boolean, text: String, icon: Int) {
        this.text = text
        setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
        // The fade goes to full opacity but leaves isEnabled as it is.
        if (animate) animate().alpha(1f).start()
    }

    fun setLabelAndIcon(animate: Boolean, label: String, icon: Int) = setButtonContent(animate, label, icon)

    fun setButtonEnabled(enabled: Boolean) {
        isEnabled = enabled
        // Disabled looks the same as busy: half opacity.
        alpha = if (enabled) 1f else 0.5f
    }
}
