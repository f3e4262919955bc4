package coupon.student

import com.google.gson.annotations.SerializedName as c_2

class StudentListResponse {
    @c_2("list")
    var list: List<StudentItem>? = null

    @c_2("studentsCount")
    var studentsCount: Int? = -1
}
