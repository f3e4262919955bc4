package co.valmera.app.data.model.batch.overview

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A class (timing) of a batch: subject, faculty, start and end time, and its attendance state.
 * canTakeAttendance, marked and isOneTimeClass hold the app's yes/no ints; classId -1 means no class.
 */
class Timing : java.io.Serializable {

    /**
     * Stays -1 when the key is missing, which readers take as no class.
     */
    @SerializedName("classId")
    @Expose
    var classId: Int = -1

    @SerializedName("subjectName")
    @Expose
    var subjectName: String? = null

    @SerializedName("facultyName")
    @Expose
    var facultyName: String? = null

    @SerializedName("facultyImageUrl")
    @Expose
    var facultyImageUrl: String? = null

    @SerializedName("start")
    @Expose
    var start: String? = null

    @SerializedName("end")
    @Expose
    var end: String? = null

    /**
     * Plain ints: a missing key gives 0, never null.
     */
    @SerializedName("canTakeAttendance")
    @Expose
    var canTakeAttendance: Int = 0

    @SerializedName("marked")
    @Expose
    var marked: Int = 0

    /**
     * Both counts default to 0, so a ratio of them must guard against totalStudents being 0.
     */
    @SerializedName("presentStudents")
    @Expose
    var presentStudents: Int = 0

    @SerializedName("totalStudents")
    @Expose
    var totalStudents: Int = 0

    @SerializedName("isOneTimeClass")
    @Expose
    var isOneTimeClass: Int = 0
}
