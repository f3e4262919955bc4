package co.valmera.app.ui.base

/**
 * An item of a selection list: shown by its name, kept by its id.
 */
interface Selectable {
    val itemId: String
    val itemName: String
    /**
     * Read-only here; each implementation decides how selection changes.
     */
    val isSelected: Boolean
}
