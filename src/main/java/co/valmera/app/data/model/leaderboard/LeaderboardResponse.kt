package co.valmera.app.data.model.leaderboard

import co.valmera.app.data.model.base.NameId
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A page of a test's leaderboard, with the batches the test is in (for the batch filter). */
class LeaderboardResponse {

    /**
     * This is null when the answer has no "data".
     */
    @SerializedName("data")
    @Expose
    var data: Data? = null

    class Data {

        /**
         * Both lists are null, not empty, when their keys are missing.
         */
        @SerializedName("leaderboard")
        @Expose
        var leaderboard: ArrayList<Leaderboard>? = null

        @SerializedName("batches")
        @Expose
        var batches: ArrayList<NameId>? = null
    }
}
