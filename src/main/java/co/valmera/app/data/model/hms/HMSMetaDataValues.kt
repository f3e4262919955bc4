package co.valmera.app.data.model.hms

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The live room's shared session metadata: the pinned chat message, whether chat is private (pc), open to
 * students (chat) and hand raise is on (hr), and the connection ids of participants blocked from the chat.
 */
class HMSMetaDataValues {

    /**
     * This is null when nothing is pinned or the key is absent.
     */
    @SerializedName("pin")
    @Expose
    var pin: PinnedChat? = null

    @SerializedName("pc")
    @Expose
    var pc: Boolean = false

    /**
     * Chat defaults to true, unlike pc and hr, so metadata without "chat" leaves chat open.
     */
    @SerializedName("chat")
    @Expose
    var chat: Boolean = true

    @SerializedName("hr")
    @Expose
    var hr: Boolean = false

    /**
     * This is null, not empty, when the key is missing.
     */
    @SerializedName("blocked")
    @Expose
    var blocked: ArrayList<String>? = null

    /** the pinned message (m) and when it was pinned (t): a time of day, or epoch millis */
    class PinnedChat(
        @SerializedName("m") @Expose var m: String = "",
        @SerializedName("t") @Expose var t: String = ""
    )
}
