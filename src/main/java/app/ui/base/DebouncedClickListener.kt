package app.ui.base

import android.os.SystemClock
import android.view.View

class DebouncedClickListener(private val block: () -> Unit) : View.OnClickListener {
    /**
     * Starts at 0, so the first click goes through once a second has passed since boot.
     */
    private var lastClickTime: Long = 0
    override fun onClick(view: View) {
        // Ignore clicks that arrive within a second of the last handled one
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return
        lastClickTime = SystemClock.elapsedRealtime()
        block()
    }
}
