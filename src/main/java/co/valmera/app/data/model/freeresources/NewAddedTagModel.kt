package co.valmera.app.data.model.freeresources

import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.base.NameId
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The answer to adding a tag: the tag as created. */
class NewAddedTagModel : BaseResponseModel() {

    /**
     * The created tag sits at data.tag in the JSON, for example {"data":{"tag":{...}}}.
     */
    @SerializedName("data")
    @Expose
    var tag: NewTag = NewTag()

    class NewTag {
        @SerializedName("tag")
        @Expose
        var nameId: NameId = NameId()
    }
}
