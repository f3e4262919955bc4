package co.valmera.app.data.model.tabs

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A tab of a tabbed screen (study material, recharge...): its type (key) and the name shown. */
class StudyMaterialTabModel(
    @SerializedName("type")
    @Expose
    var type: String? = null,

    @SerializedName("tabName")
    @Expose
    var tabName: String? = null
)
