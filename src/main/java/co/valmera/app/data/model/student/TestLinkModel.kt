package co.valmera.app.data.model.student

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The link sits under data, which is null if the answer lacks it.
 */
class TestLinkModel {

    @SerializedName("data")
    @Expose
    var data: TestLink? = null

    /** Where a test opens: its url and test type (a web test or the native test), and the CMS token. */
    class TestLink {

        @SerializedName("onlineTestType")
        @Expose
        var onlineTestType: Int? = null

        @SerializedName("url")
        @Expose
        var url: String? = null

        @SerializedName("testId")
        @Expose
        var testId: Int? = null

        @SerializedName("cmsAccessToken")
        @Expose
        var cmsAccessToken: String? = null

        /**
         * Private, with a getter that returns the raw Int, not a Boolean; it may be null.
         */
        @SerializedName("isNative")
        @Expose
        private var isNative: Int? = null

        fun isNative(): Int? = isNative
    }
}
