/*
 * Holds a course's faculties, nested under "faculties" and then "facultiesInfo", each one an
 * UpdateFacultyModel.
 */
package co.valmera.app.data.model.videostore.overview.faculty

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A course's faculties (co-owners). */
class AllFacultiesModel {

    @SerializedName("faculties")
    @Expose
    var facultiesModel: FacultiesModel? = null

    class FacultiesModel {
        /**
         * Null when the key is absent, so callers must check it.
         */
        @SerializedName("facultiesInfo")
        @Expose
        var facultiesInfoList: ArrayList<UpdateFacultyModel>? = null
    }
}
