package co.valmera.app.data.model.tests

import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.base.TestBaseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The answer of creating a batch's test: the test created. */
class CreateTestOkModel : BaseResponseModel() {

    /**
     * The created test, in the same TestBaseModel shape the batch test list uses.
     */
    @SerializedName("data")
    @Expose
    var data: TestBaseModel? = null
}
