package coupon.student

import com.google.gson.annotations.SerializedName as c_2
import java.util.ArrayList

class StudentItem {
    @c_2("user")
    var user: StudentUser? = null

    @c_2("batches")
    var batches: ArrayList<NamedItem>? = null

    @c_2("myCourses")
    var myCourses: ArrayList<NamedItem>? = null
}
