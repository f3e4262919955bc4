/*
 * Parses the poster filter tags under "data"; the list stays null when the key is absent.
 */
package co.valmera.app.data.model.grow.common

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PosterFilterTagsResponseModel {

    @SerializedName("data")
    @Expose
    var marketingFilterTags: ArrayList<MarketingFilterTag>? = null
}
