package co.valmera.app.data.model.drawer

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** An option of the side drawer that the organisation sets: its name, icon and "new" highlight (yes/no int). */
class DrawerOptionsModel {

    @SerializedName("displayName")
    @Expose
    var displayName: String? = null

    @SerializedName("drawerIconUrl")
    @Expose
    var drawerIconUrl: String? = null

    /**
     * This is a primitive, so an absent or null key leaves it at 0.
     */
    @SerializedName("drawerActionHighlight")
    @Expose
    var drawerActionHighlight: Int = 0
}
