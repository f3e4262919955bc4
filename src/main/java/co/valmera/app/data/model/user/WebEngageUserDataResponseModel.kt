package co.valmera.app.data.model.user

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

data class WebEngageUserDataResponseModel(
    @c_2("data")
    @a_2
    var data: ArrayList<WebEngageUserData> = arrayListOf()
)
