/*
 * Gson builds this item with no logic of its own, and every field stays null when the JSON omits
 * its key. The footer is the shared FooterModel, which stats tiles also use.
 */
package co.valmera.app.data.model.wellenia.ListingWithoutFilter

import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.wellenia.FooterModel
import com.google.gson.annotations.SerializedName

/** One item of a listing (payment) card: headings, footer and target. */
class ListingWithoutFilterItemModel {
    @SerializedName("heading")
    var heading: String? = null

    @SerializedName("subHeading")
    var subHeading: String? = null

    @SerializedName("footer")
    var footer: FooterModel? = null

    @SerializedName("deeplink")
    var deeplink: DeeplinkModel? = null
}
