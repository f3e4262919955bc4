/*
 * Parses a page of tests under data as BatchTestData: a list of TestBaseModel, a scoreboard
 * summary and a footer card. Each field is nullable and stays null when its key is absent, so each
 * of the three must be null-checked on its own before use.
 */
package co.valmera.app.data.model.tests

import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.base.TestBaseModel
import co.valmera.app.data.model.peerchallenge.FooterCard
import co.valmera.app.data.model.peerchallenge.ScoreBoardSummary
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** One page of a batch's tests (v3/batch/tests/{batchCode}); for a student also the peer-challenge scoreboard and footer card. */
class BatchTestModel : BaseResponseModel() {

    @SerializedName("data")
    @Expose
    var data: BatchTestData? = null

    class BatchTestData {

        @SerializedName("tests")
        @Expose
        var tests: ArrayList<TestBaseModel>? = null

        @SerializedName("scoreboardSummary")
        @Expose
        var scoreboardSummary: ScoreBoardSummary? = null

        @SerializedName("footerCard")
        @Expose
        var footerCard: FooterCard? = null
    }
}
