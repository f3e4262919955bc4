package coupon.student

import com.google.gson.annotations.SerializedName as c_2

class NamedItem {

    @c_2("name")
    var name: String? = null
}
