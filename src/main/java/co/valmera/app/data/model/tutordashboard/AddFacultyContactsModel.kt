package co.valmera.app.data.model.tutordashboard

import co.valmera.app.data.model.base.NameId
import co.valmera.app.data.model.videostore.overview.faculty.FacultyInvalidContactsModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The answer of adding faculties or caretakers from contacts: an error part only when some were not added. */
class AddFacultyContactsModel {

    /**
     * JSON key data maps to addFacultyError; it stays null when every contact was added.
     */
    @SerializedName("data")
    @Expose
    var addFacultyError: AddFacultyError? = null

    /** Who was added now, and the contacts that were duplicates or invalid. */
    class AddFacultyError {
        /**
         * Each list may be null on its own, so check each before counting.
         */
        @SerializedName("coownersDataAddedNow")
        @Expose
        var coownersDataAddedNow: ArrayList<NameId>? = null

        @SerializedName("duplicateFaculty")
        @Expose
        var duplicateFaculty: ArrayList<NameId>? = null

        @SerializedName("invalidContacts")
        @Expose
        var invalidContacts: ArrayList<FacultyInvalidContactsModel>? = null
    }
}
