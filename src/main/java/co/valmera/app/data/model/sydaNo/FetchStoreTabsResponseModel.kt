/*
 * Reads the store's tabs from data.withAuth.storeTabs, and a deeplink that sits beside withAuth
 * under data. Every level is nullable, so a missing key leaves the path null from that point on.
 */
package co.valmera.app.data.model.sydaNo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The graph-api answer with the course store's tabs. */
class FetchStoreTabsResponseModel {

    @SerializedName("data")
    @Expose
    var data: Data? = null

    class Data {
        @SerializedName("withAuth")
        @Expose
        var withAuth: WithAuth? = null

        @SerializedName("deeplink")
        @Expose
        var deeplink: co.valmera.app.data.model.common.deeplink.DeeplinkModel? = null
    }

    class WithAuth {
        @SerializedName("storeTabs")
        @Expose
        var storeTabs: ArrayList<SydaNoTabsModel>? = null
    }
}
