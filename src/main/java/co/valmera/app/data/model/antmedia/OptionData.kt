package co.valmera.app.data.model.antmedia

/**
 * An option of a live-class poll or participant list, by its position; isSelected marks the chosen one.
 */
class OptionData {
    var index: Int = 0
    /**
     * Null until set, which is distinct from false.
     */
    var isSelected: Boolean? = null
}
