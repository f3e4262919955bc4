package co.valmera.app.data.model.feedback

/**
 * An answer option of a feedback question.
 */
class Option {
    /**
     * There are no annotations, so Gson matches the keys "name" and "isSelected" by field name.
     */
    var name: String? = null
    var isSelected: Boolean = false
}
