/*
 * Gson model of one made video. It holds the video's id, category type, URL and description, all
 * of them nullable strings.
 */
package co.valmera.app.data.model.grow.videos

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A marketing video the tutor made from a template.
 */
class MyVideoTemplateModel {

    /**
     * A string, unlike the Int ids of the poster models.
     */
    @SerializedName("videoId")
    @Expose
    var videoId: String? = null

    @SerializedName("categoryType")
    @Expose
    var categoryType: String? = null

    @SerializedName("videoUrl")
    @Expose
    var videoUrl: String? = null

    @SerializedName("description")
    @Expose
    var description: String? = null
}
