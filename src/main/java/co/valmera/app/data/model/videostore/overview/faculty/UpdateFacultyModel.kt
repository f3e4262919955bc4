/*
 * Holds one faculty of a course and shows it as a Selectable, taking its id, name and selection
 * from the fields.
 */
package co.valmera.app.data.model.videostore.overview.faculty

import co.valmera.app.ui.base.Selectable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A faculty of a course and whether it is active there. */
class UpdateFacultyModel : Selectable {

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("id")
    @Expose
    var id: Int? = null

    @SerializedName("active")
    @Expose
    var active: Int? = null

    /**
     * A null id gives the string "null", since toString on a nullable Int prints that.
     */
    override val itemId: String get() = id.toString()
    override val itemName: String get() = name.orEmpty()
    /**
     * Selected only when active is exactly 1; null, 0 or any other value reads as not selected.
     */
    override val isSelected: Boolean get() = active == 1
}
