package co.valmera.app.data.model.bundlerecommendation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The answer of adding a course to the cart (POST v2/course/cart/addNew): the payment order. */
class CartResponseModel {

    @SerializedName("status")
    @Expose
    var status: String = ""

    /**
     * Starts non-null, but an explicit null in the answer still sets null.
     */
    @SerializedName("data")
    @Expose
    var data: DataCart = DataCart()
}
