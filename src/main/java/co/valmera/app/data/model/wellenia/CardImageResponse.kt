package co.valmera.app.data.model.wellenia

import com.google.gson.annotations.SerializedName

/** One banner of a banner carousel: heading, background image and its call to action. */
class CardImageResponse {
    /**
     * The key strings must match the server's JSON; renaming only the Kotlin property is harmless.
     */
    @SerializedName("heading")
    var heading: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("bgImage")
    var bgImage: String? = null

    @SerializedName("cta")
    var cta: CTAModel? = null
}
