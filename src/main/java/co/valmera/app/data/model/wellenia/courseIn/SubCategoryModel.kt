package co.valmera.app.data.model.wellenia.courseIn

import com.google.gson.annotations.SerializedName

/**
 * The course sub-categories a card's deeplink offers to pick (its second parameter, as JSON), with the
 * server's flags for adding a category or sub-category and the screen to edit them on.
 */
class SubCategoryModel {
    /**
     * addCategory and addSubCategory are nullable int flags; a missing key leaves null, not 0.
     */
    @SerializedName("addCategory")
    var addCategory: Int? = null

    @SerializedName("addSubCategory")
    var addSubCategory: Int? = null

    @SerializedName("editScreenName")
    var editScreenName: String? = null

    /**
     * Null when omitted; check it before iterating.
     */
    @SerializedName("subCategoryList")
    var subCategoryList: ArrayList<SubCategory>? = null

    /** One sub-category and the category it belongs to. */
    class SubCategory {
        @SerializedName("id")
        var id: Int? = null

        @SerializedName("parentId")
        var parentId: Int? = null
    }
}
