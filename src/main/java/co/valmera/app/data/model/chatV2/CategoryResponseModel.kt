/*
 * Adds to the base response a "data" object giving a heading, a sub-heading and a category list,
 * each null when its key is absent.
 */
package co.valmera.app.data.model.chatV2

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

class CategoryResponseModel : BaseResponseModel() {
    @SerializedName("data")
    val categoryResponse: CategoryResponse? = null

    class CategoryResponse {
        val heading: String? = null
        val subHeading: String? = null
        val categories: ArrayList<Category>? = null
    }
}
