/*
 * Holds one field of a profile section as Gson reads it. Every property is nullable and stays null
 * when its key is absent. isValueEditable, isMandatory and signedUp are Ints used as flags, and
 * options is a plain list of strings.
 */
package co.valmera.app.data.model.studentprofile.info

import com.google.gson.annotations.SerializedName

/** One field of a profile section (name, mobile, a parent, a document...), as the profile data gives it. */
class InfoItemModel {
    @SerializedName("id")
    var id: Int? = null

    @SerializedName("parentId")
    var parentId: Int? = null

    @SerializedName("key")
    var key: String? = null

    @SerializedName("subSectionName")
    var subSectionName: String? = null

    @SerializedName("type")
    var type: String? = null

    @SerializedName("value")
    var value: String? = null

    @SerializedName("value2")
    var value2: String? = null

    @SerializedName("iconUrl")
    var iconUrl: String? = null

    @SerializedName("placeHolder")
    var placeHolder: String? = null

    @SerializedName("options")
    var options: ArrayList<String>? = null

    @SerializedName("isValueEditable")
    var isValueEditable: Int? = null

    @SerializedName("isMandatory")
    var isMandatory: Int? = null

    @SerializedName("signedUp")
    var signedUp: Int? = null
}
