package co.valmera.app.data.model.sydaNo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** One tab of the course store: its title and the cards query it shows. */
class SydaNoTabsModel {

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("query")
    @Expose
    var query: String? = null

    /**
     * A primitive, so a missing or null key reads false.
     */
    @SerializedName("showSearch")
    @Expose
    var showSearch: Boolean = false

    /**
     * A String despite the Id in its name; compare it as text.
     */
    @SerializedName("tabCategoryId")
    @Expose
    var tabCategoryId: String? = null
}
