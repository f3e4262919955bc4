package co.valmera.app.data.model.grow.videos

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A video template (v3/marketingVideoCollateral/template/{templateId}): its preview and the variables the tutor fills in.
 */
class GrowVideoTemplateFormModel {

    /**
     * This is null when the answer has no "data", so check it before reading videoUrl.
     */
    @SerializedName("data")
    @Expose
    var data: Template? = null

    class Template {
        @SerializedName("videoUrl")
        @Expose
        var videoUrl: String? = null

        /**
         * The list stays empty only when the key is absent, because a JSON null sets null.
         */
        @SerializedName("variables")
        @Expose
        var variables: ArrayList<Variable> = ArrayList()
    }
}
