package co.valmera.app.data.model.videostore.overview.faculty

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The answer of adding co-owners (faculties) to a course: data only when some contacts were not added. */
class FacultyAddedResponseModel {

    /**
     * Null when every contact was added.
     */
    @SerializedName("data")
    @Expose
    var facultyAddedDataModel: FacultyAddedDataModel? = null

    class FacultyAddedDataModel {
        /**
         * Private field read through getInvalidContactsList; Gson sets it by reflection all the
         * same.
         */
        @SerializedName("invalidContacts")
        @Expose
        private var invalidContactsList: ArrayList<FacultyInvalidContactsModel>? = null

        fun getInvalidContactsList(): ArrayList<FacultyInvalidContactsModel>? = invalidContactsList
    }
}
