/*
 * Parses the reply's "data" key into SignedPayloadData, which stays null when the key is absent.
 */
package co.valmera.app.data.model.bundlerecommendation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The answer of POST v2/course/cart/signedPayload. */
class SignedPayloadResponse {

    @SerializedName("data")
    @Expose
    var data: SignedPayloadData? = null
}
