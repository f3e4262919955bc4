package co.valmera.app.data.model.batch.list

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A batch as its detail screens hold it: id, owner, name and creation time (ISO, yyyy-MM-dd'T'HH:mm:ss.SSS'Z').
 */
class BatchList : java.io.Serializable {

    /**
     * -1 stays when the key is missing, so a check against -1 tells that the id is unset.
     */
    @SerializedName("batchId")
    @Expose
    var batchId: Int = -1

    @SerializedName("ownerId")
    @Expose
    var ownerId: Int = -1

    @SerializedName("name")
    @Expose
    var name: String? = null

    /**
     * Kept as the server's string. The literal 'Z' means the time is in UTC.
     */
    @SerializedName("createdDate")
    @Expose
    var createdDate: String? = null

    /** The live-class card the server sends with a batch's live-class list. */
    class LiveCard : java.io.Serializable
}
