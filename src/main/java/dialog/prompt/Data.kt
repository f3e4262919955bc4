/*
 * Gson prompt payload, with an updated flag that defaults to false and an optional prompt.
 */
package dialog.prompt

import com.google.gson.annotations.SerializedName

data class Data(
        @SerializedName("updated")
        val updated: Boolean? = false,
        @SerializedName("prompt")
        val prompt: DialogPrompt? = null
)
