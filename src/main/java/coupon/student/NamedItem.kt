package coupon.student

import nq.c_2

class NamedItem {

    @c_2("name")
    var name: String? = null
}
