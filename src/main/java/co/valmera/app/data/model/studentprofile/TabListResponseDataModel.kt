package co.valmera.app.data.model.studentprofile

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A tab of the student profile: the rows of the tab under data.responseData. */
class TabListResponseDataModel<T> : BaseResponseModel() {

    /**
     * Gson cannot see T at runtime; parse with a TypeToken of the full type, or the items come
     * back as maps.
     */
    @SerializedName("data")
    @Expose
    var data: TabData<T> = TabData()

    class TabData<T> {

        @SerializedName("responseData")
        @Expose
        var responseData: ArrayList<T> = ArrayList()
    }
}
