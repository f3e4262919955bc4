package co.valmera.app.data.model.homework

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A page of a batch's homework, with the number of students in the batch.
 */
class HomeworkList {

    /**
     * Null when the key is missing, and empty when the server sends [].
     */
    @SerializedName("homework")
    @Expose
    var homework: ArrayList<HomeworkDateItem>? = null

    @SerializedName("totalStudentsInBatch")
    @Expose
    var totalStudentsInBatch: Int = 0
}
