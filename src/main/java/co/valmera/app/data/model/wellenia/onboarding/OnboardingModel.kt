package co.valmera.app.data.model.wellenia.onboarding

import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.wellenia.EmblemModel
import com.google.gson.annotations.SerializedName

/** The onboarding (progress track) card: its heading and its steps. */
class OnboardingModel {
    @SerializedName("heading")
    var heading: String? = null

    @SerializedName("headingColor")
    var headingColor: String? = null

    /**
     * Null, not empty, when the answer has no "cards"; the steps keep the server's order.
     */
    @SerializedName("cards")
    var cards: ArrayList<OnboardingTrack>? = null

    /** One step of the progress track: texts, colours, icon, emblem and target. */
    class OnboardingTrack {
        /**
         * Each step's texts, colours and icon may be null on their own; Gson sets only the keys
         * present.
         */
        @SerializedName("heading")
        var heading: String? = null

        @SerializedName("headingColor")
        var headingColor: String? = null

        @SerializedName("description")
        var description: String? = null

        @SerializedName("descriptionColor")
        var descriptionColor: String? = null

        @SerializedName("icon")
        var icon: String? = null

        @SerializedName("emblem")
        var emblem: EmblemModel? = null

        /**
         * Null when the step's answer has no "deeplink".
         */
        @SerializedName("deeplink")
        var deeplink: DeeplinkModel? = null
    }
}
