/*
 * Wraps the entries found under the JSON key "data", starting as an empty list.
 */
package co.valmera.app.data.model.user

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class WebEngageUserDataResponseModel(
    @SerializedName("data")
    @Expose
    var data: ArrayList<WebEngageUserData> = arrayListOf()
)
