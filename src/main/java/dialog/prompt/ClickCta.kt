/*
 * Gson model of a prompt button, holding its label text and the deeplink it opens.
 */
package dialog.prompt

import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import com.google.gson.annotations.SerializedName

data class ClickCta(
        @SerializedName("text")
        val text: String? = null,
        @SerializedName("deeplink")
        val deeplinkModel: DeeplinkModel? = null
)
