package co.valmera.app.data.model.base

import co.valmera.app.ui.base.Selectable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A named item with an id (tag, batch, teacher, course...), selectable in lists.
 */
class NameId(
    @SerializedName("name")
    @Expose
    var name: String? = null,
    @SerializedName("id")
    @Expose
    var id: Int = 0
) : Selectable {

    override var isSelected: Boolean = false

    /**
     * The id as text, e.g. 42 gives "42".
     */
    override val itemId: String
        get() = id.toString()

    override val itemName: String
        get() = name ?: ""

    /**
     * Kotlin names isSelected's own setter setSelected; this adds setIsSelected with the same
     * effect.
     */
    fun setIsSelected(selected: Boolean) {
        isSelected = selected
    }
}
