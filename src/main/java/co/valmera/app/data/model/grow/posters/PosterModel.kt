/*
 * Gson model of one poster: its id and its image URL.
 */
package co.valmera.app.data.model.grow.posters

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One marketing poster of a category.
 */
class PosterModel {

    /**
     * -1 remains when the JSON gives no id.
     */
    @SerializedName("id")
    @Expose
    var id: Int = -1

    @SerializedName("imageUrl")
    @Expose
    var imageUrl: String? = null
}
