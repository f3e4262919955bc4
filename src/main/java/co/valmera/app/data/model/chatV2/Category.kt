package co.valmera.app.data.model.chatV2

/**
 * An organisation category (or sub-category) offered in the category picker.
 */
class Category {
    /**
     * Gson fills these by field name. hasSubCategory is 0 when its key is missing.
     */
    var id: Int = 0
    var name: String? = null
    var hasSubCategory: Int = 0
}
