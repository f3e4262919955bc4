package co.valmera.app.data.model.cms.test

import com.google.gson.annotations.SerializedName

/** A test's instructions as shown before it starts. */
class TestInstructions {
    /**
     * Both fields stay null when the answer lacks their key.
     */
    @SerializedName("title")
    var title: String? = null

    @SerializedName("instructions")
    var instructions: String? = null
}
