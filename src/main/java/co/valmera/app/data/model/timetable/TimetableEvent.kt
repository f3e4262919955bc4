package co.valmera.app.data.model.timetable

import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * An event of the timetable: a class or a test of a batch, on a date (or a weekly time) with its faculty.
 * type holds the test type names (online / practice / offline test) or the class type.
 */
class TimetableEvent {

    /**
     * Primitive Int: an event with no id reads as 0.
     */
    @SerializedName("id")
    @Expose
    var id: Int = 0

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("batchName")
    @Expose
    var batchName: String? = null

    @SerializedName("facultyName")
    @Expose
    var facultyName: String? = null

    /**
     * Holds the server string, which matches EVENT_TYPE.value, never the enum name.
     */
    @SerializedName("type")
    @Expose
    var type: String? = null

    /**
     * Dates and times stay raw strings; parsing them and knowing their format is left to the
     * caller.
     */
    @SerializedName("startDate")
    @Expose
    var startDate: String? = null

    @SerializedName("endDate")
    @Expose
    var endDate: String? = null

    @SerializedName("startTime")
    @Expose
    var startTime: String? = null

    @SerializedName("endTime")
    @Expose
    var endTime: String? = null

    @SerializedName("time")
    @Expose
    var time: String? = null

    /** Where a tap on the event leads (the class, the test). */
    @SerializedName("deeplink")
    @Expose
    var deeplinkModel: DeeplinkModel? = null

    /** The server's names of the event types. */
    enum class EVENT_TYPE(val value: String) {
        /**
         * Names differ from the wire values, so EVENT_TYPE.valueOf("ONLINE_TEST") throws; look
         * entries up by value.
         */
        Batch("BATCH"),
        OnlineTest("ONLINE_TEST"),
        OfflineTest("OFFLINE_TEST"),
        PracticeTest("PRACTICE_TEST"),
        Custom("CUSTOM")
    }
}
