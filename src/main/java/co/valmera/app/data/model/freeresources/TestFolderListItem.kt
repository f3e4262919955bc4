package co.valmera.app.data.model.freeresources

import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A row of a test folder: a sub-folder (type "folder") or a shared test with its link, attempts,
 * availability window (epoch millis) and the deeplinks of its preview, stats and WhatsApp share.
 * Travels in Intents to the test edit screens.
 */
class TestFolderListItem : Serializable {

    /**
     * The id is text here, while FolderModel uses an Int id.
     */
    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("type")
    @Expose
    var type: String? = null

    /**
     * The JSON key is "sharedTestid" with a lowercase d, and the annotation must match it exactly.
     */
    @SerializedName("sharedTestid")
    @Expose
    var sharedTestid: String? = null

    @SerializedName("testURL")
    @Expose
    var testURL: String? = null

    @SerializedName("noOfAttempts")
    @Expose
    var noOfAttempts: Int? = null

    /**
     * These are epoch millis, boxed so that a missing key stays null and is not read as 0.
     */
    @SerializedName("epochStartTime")
    @Expose
    var epochStartTime: Long? = null

    @SerializedName("epochEndTime")
    @Expose
    var epochEndTime: Long? = null

    @SerializedName("testCategory")
    @Expose
    var testCategory: String? = null

    /**
     * Every non-null field must itself be Serializable, or putting this item in an Intent throws
     * NotSerializableException.
     */
    @SerializedName("testPreview")
    @Expose
    var testPreview: DeeplinkHolder? = null

    @SerializedName("testStats")
    @Expose
    var testStats: DeeplinkHolder? = null

    @SerializedName("whatsappShare")
    @Expose
    var whatsappShare: DeeplinkHolder? = null

    /** An action of the row, opened through its deeplink. */
    class DeeplinkHolder : Serializable {

        /**
         * DeeplinkModel must be Serializable for a non-null deeplink to pass through Java
         * serialization.
         */
        @SerializedName("deeplink")
        @Expose
        var deeplink: DeeplinkModel? = null
    }
}
