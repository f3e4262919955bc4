package co.valmera.app.data.model.tutorStudentdetails

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A student's result in one test: the test's name and the percentage scored. */
class TestPerformance {

    /**
     * Gson still sets name to null on an explicit JSON null; percentage, being primitive, keeps
     * 0.0.
     */
    @SerializedName("name")
    @Expose
    var name: String = ""

    @SerializedName("percentage")
    @Expose
    var percentage: Double = 0.0
}
