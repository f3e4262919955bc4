package co.valmera.app.data.model.wellenia.courseIn

import com.google.gson.annotations.SerializedName

/** The subjects (course categories) a card's deeplink URL answers with, each marked if the user picked it. */
class CategoryDataModel {
    @SerializedName("data")
    var data: ArrayList<SubjectItem>? = null

    /**
     * Nested rather than inner, so Gson can create it without an outer instance.
     */
    class SubjectItem {
        @SerializedName("id")
        var id: Int? = null

        @SerializedName("name")
        var name: String? = null

        @SerializedName("isSelected")
        var isSelected: Int? = null
    }
}
