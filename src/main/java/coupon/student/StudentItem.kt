/*
 * Gson model for one student row: the user plus up to 10 batch names and 20 course names.
 */
package coupon.student

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class StudentItem {
    @SerializedName("user")
    var user: StudentUser? = null

    @SerializedName("batches")
    var batches: ArrayList<NamedItem>? = null

    @SerializedName("myCourses")
    var myCourses: ArrayList<NamedItem>? = null
}
