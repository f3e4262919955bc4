/*
 * Gson model of the mapped list data; studentsCount stays -1 when absent.
 */
package coupon.student

import com.google.gson.annotations.SerializedName

class StudentListResponse {
    @SerializedName("list")
    var list: List<StudentItem>? = null

    @SerializedName("studentsCount")
    var studentsCount: Int? = -1
}
