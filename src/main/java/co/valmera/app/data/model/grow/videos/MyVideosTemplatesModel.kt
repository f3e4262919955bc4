package co.valmera.app.data.model.grow.videos

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A page of the tutor's marketing videos (v3/marketingVideoCollateral/video/list).
 */
class MyVideosTemplatesModel {

    /**
     * The default empty list holds only when "data" is absent.
     */
    @SerializedName("data")
    @Expose
    var data: ArrayList<MyVideoTemplateModel> = ArrayList()
}
