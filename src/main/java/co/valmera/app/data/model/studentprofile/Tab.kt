package co.valmera.app.data.model.studentprofile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A tab of the student profile (info, payments, performance...), with its category and its sub-tabs. */
class Tab {

    @SerializedName("tabCategory")
    @Expose
    var tabCategory: Int? = null

    @SerializedName("nameToShow")
    @Expose
    var nameToShow: String? = null

    /**
     * Sub-tabs are Tabs too, so the tree can nest to any depth; may be null.
     */
    @SerializedName("subTabs")
    @Expose
    var subTabs: ArrayList<Tab>? = null
}
