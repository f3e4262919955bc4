/*
 * Callback a row uses to report that its item was checked or unchecked.
 */
package app.selectable

import co.valmera.app.ui.base.Selectable

interface SelectionListener {
    fun onSelectionChanged(selectable: Selectable, selected: Boolean)
}
