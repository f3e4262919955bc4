package co.valmera.app.data.model.user

import nq.a_2
import nq.c_2

data class WebEngageUserDataResponseModel(
    @c_2("data")
    @a_2
    var data: ArrayList<WebEngageUserData> = arrayListOf()
)
