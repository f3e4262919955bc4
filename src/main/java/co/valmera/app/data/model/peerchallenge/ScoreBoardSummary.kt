/*
 * Mirrors the scoreboard JSON level by level: a title, then scoreboardCard holding two Info
 * figures, a background image, a Cta and a Footer. Every field is nullable and stays null when its
 * key is absent, so each level needs a null check before use. Colours and icons are kept as the
 * strings sent; Cta and Footer each carry their own DeeplinkModel for taps.
 */
package co.valmera.app.data.model.peerchallenge

import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A student's peer-challenge scoreboard above the test list: a title and a card with two figures
 * (icon, heading, sub-heading), a background, a call to action and a footer row.
 */
class ScoreBoardSummary {

    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("scoreboardCard")
    @Expose
    var scoreboardCard: ScoreboardCard? = null

    class ScoreboardCard {

        @SerializedName("info")
        @Expose
        var info: Info? = null

        /**
         * Same Info shape as info, for the card's second figure.
         */
        @SerializedName("info2")
        @Expose
        var info2: Info? = null

        @SerializedName("backgroundUrl")
        @Expose
        var backgroundUrl: String? = null

        @SerializedName("cta")
        @Expose
        var cta: Cta? = null

        @SerializedName("footer")
        @Expose
        var footer: Footer? = null
    }

    class Info {

        @SerializedName("icon")
        @Expose
        var icon: String? = null

        @SerializedName("heading")
        @Expose
        var heading: String? = null

        @SerializedName("subHeading")
        @Expose
        var subHeading: String? = null
    }

    class Cta {

        @SerializedName("text")
        @Expose
        var text: String? = null

        @SerializedName("textColor")
        @Expose
        var textColor: String? = null

        @SerializedName("deeplink")
        @Expose
        var deeplink: DeeplinkModel? = null
    }

    /**
     * Like Cta, but with an icon on each side of the text.
     */
    class Footer {

        @SerializedName("leftIcon")
        @Expose
        var leftIcon: String? = null

        @SerializedName("rightIcon")
        @Expose
        var rightIcon: String? = null

        @SerializedName("text")
        @Expose
        var text: String? = null

        @SerializedName("textColor")
        @Expose
        var textColor: String? = null

        @SerializedName("deeplink")
        @Expose
        var deeplink: DeeplinkModel? = null
    }
}
