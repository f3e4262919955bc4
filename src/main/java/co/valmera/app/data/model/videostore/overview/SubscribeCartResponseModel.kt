package co.valmera.app.data.model.videostore.overview

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The answer of POST v2/course/cart/subscribe: the purchase, with a message to show if asked. */
class SubscribeCartResponseModel {

    @SerializedName("data")
    @Expose
    var subscribeCartDataModel: SubscribeCartDataModel? = null

    class SubscribeCartDataModel {
        /**
         * Boxed Int, null when absent; messageText is the text shown when this asks for it.
         */
        @SerializedName("showMessage")
        @Expose
        var showMessage: Int? = null

        @SerializedName("messageText")
        @Expose
        var messageText: String? = null
    }
}
