package co.valmera.app.data.model.grow.posters

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A page of posters; toClear is set on the client when the page starts a new list (tag changed or refresh).
 */
class PostersModel {

    @SerializedName("data")
    @Expose
    var data: ArrayList<PosterModel> = ArrayList()

    var toClear: Boolean = false
}
