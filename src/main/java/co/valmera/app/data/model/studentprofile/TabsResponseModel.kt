package co.valmera.app.data.model.studentprofile

import com.google.gson.annotations.SerializedName

/** The tabs of a user's profile (v2/profiles/users/tabs) and the profile's metaData (student id, user type). */
class TabsResponseModel {
    /**
     * Either field is null when its key is absent.
     */
    @SerializedName("tabs")
    var tabs: ArrayList<Tab>? = null

    @SerializedName("metaData")
    var metaData: MetaData? = null
}
