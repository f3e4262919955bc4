/*
 * A generic response: the base fields, a "data" payload of type T and a nullable "code". Gson
 * fills data as T only when it is given the full parameterized type.
 */
package co.valmera.app.data.model.batch.list

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BatchDetailResponseModel<T> : BaseResponseModel() {

    @SerializedName("data")
    @Expose
    var data: T? = null

    @SerializedName("code")
    @Expose
    var code: Int? = null
}
