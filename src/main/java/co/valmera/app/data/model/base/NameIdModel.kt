package co.valmera.app.data.model.base

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Answer of the calls that list or add named items (subjects, chapters, categories, courses, co-owners).
 */
class NameIdModel {

    @SerializedName("data")
    @Expose
    var data: ArrayList<NameId>? = null
}
