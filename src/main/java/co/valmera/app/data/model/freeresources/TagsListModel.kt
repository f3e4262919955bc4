/*
 * Reads a list of tags given as NameId entries, nested under "data" and then "list".
 */
package co.valmera.app.data.model.freeresources

import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.base.NameId
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TagsListModel : BaseResponseModel() {

    /**
     * Both levels default to empty, so a missing key gives no tags rather than null.
     */
    @SerializedName("data")
    @Expose
    var tagsList: TagsList = TagsList()

    class TagsList {
        @SerializedName("list")
        @Expose
        var list: ArrayList<NameId> = ArrayList()
    }
}
