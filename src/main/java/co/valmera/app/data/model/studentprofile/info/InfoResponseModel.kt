package co.valmera.app.data.model.studentprofile.info

import com.google.gson.annotations.SerializedName

/** Answer of the profile info tab (/v2/profiles/users/data): its sections. */
class InfoResponseModel {
    /**
     * The default is non-null, but an explicit JSON null from the server still sets null.
     */
    @SerializedName("data")
    var data: InfoData = InfoData()

    class InfoData {
        @SerializedName("responseData")
        var responseData: ArrayList<InfoAdapterModel> = ArrayList()
    }
}
