/*
 * Holds the course categories, nested two levels deep under "data" and then "categories", as Gson
 * fills them.
 */
package co.valmera.app.data.model.videostore.categories

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The course categories (GET v2/course/categoryList/get). */
class GetCategoriesModel {

    /**
     * Null when the answer lacks "data"; the inner list needs a null check too.
     */
    @SerializedName("data")
    @Expose
    var data: Data? = null

    class Data {
        @SerializedName("categories")
        @Expose
        var categories: ArrayList<CategoryResponseModel.CategoryResponse>? = null
    }
}
