/*
 * Reads the "data" key into TestInstructions, which is null when the key is absent.
 */
package co.valmera.app.data.model.cms.test

import com.google.gson.annotations.SerializedName

class TestInstructionsResponse {
    @SerializedName("data")
    var data: TestInstructions? = null
}
