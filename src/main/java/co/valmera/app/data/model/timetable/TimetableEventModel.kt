package co.valmera.app.data.model.timetable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A page of the timetable's events of a date (GET v2/events). */
class TimetableEventModel {

    /**
     * Unlike most answers it has no BaseResponseModel parent; only data is mapped.
     */
    @SerializedName("data")
    @Expose
    var data: ArrayList<TimetableEvent>? = null
}
