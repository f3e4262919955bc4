package co.valmera.app.data.model.videostore.categories

import co.valmera.app.ui.base.Selectable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A course category of the store, as the course plan editor lists it. */
class CategoryResponseModel {

    /**
     * Only a holder; the parsed item is the nested CategoryResponse.
     */
    class CategoryResponse : Selectable {
        @SerializedName("id")
        @Expose
        var id: Int? = null

        @SerializedName("name")
        @Expose
        var name: String? = null

        /**
         * A missing id yields the string "null", not an empty string.
         */
        override val itemId: String get() = id.toString()
        override val itemName: String get() = name.orEmpty()
        /**
         * Always false, so every category starts unselected.
         */
        override val isSelected: Boolean get() = false
    }
}
