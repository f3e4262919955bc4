/*
 * Maps the store categories answer: the base response fields, then a category list under "data"
 * and "categories", where each category carries only a name.
 */
package co.valmera.app.data.model.videostore.categories

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The course store's categories (GET v2/course/category/get?catFormat=deeplink). */
class GetCategoryResponseModel : BaseResponseModel() {

    /**
     * Starts as an empty CategoryList, so a missing "data" key leaves a non-null, empty value to
     * read.
     */
    @SerializedName("data")
    @Expose
    var categoryList: CategoryList = CategoryList()

    class CategoryList {
        @SerializedName("categories")
        @Expose
        var categories: ArrayList<Category> = ArrayList()
    }

    class Category {
        @SerializedName("name")
        @Expose
        var name: String? = null
    }
}
