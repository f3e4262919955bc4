package co.valmera.app.data.model.videostore.overview.faculty

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A faculty of a course and whether it is active there. */
class UpdateFacultyModel {

    @SerializedName("id")
    @Expose
    var id: Int? = null

    @SerializedName("active")
    @Expose
    var active: Int? = null
}
