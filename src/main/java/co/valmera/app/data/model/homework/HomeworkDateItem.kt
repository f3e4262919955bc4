package co.valmera.app.data.model.homework

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A row of the homework list: a homework, or (isOnlyHeader) the header of a category
 * (completed / ongoing / upcoming) that the list puts where the category changes.
 */
class HomeworkDateItem(
    var isOnlyHeader: Boolean = false,
    @SerializedName("category")
    @Expose
    var category: String? = null
) {

    @SerializedName("id")
    @Expose
    var id: Int = 0

    @SerializedName("topic")
    @Expose
    var topic: String? = null

    @SerializedName("statusToShow")
    @Expose
    var statusToShow: String? = null

    @SerializedName("statusColor")
    @Expose
    var statusColor: String? = null

    @SerializedName("tutorName")
    @Expose
    var tutorName: String? = null

    /**
     * This is text here, while AssignmentDetail holds submissionDate as epoch millis.
     */
    @SerializedName("submissionDate")
    @Expose
    var submissionDate: String? = null
}
