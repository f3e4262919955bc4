/*
 * Three callbacks, on top of the bottom-sheet view ones, for one changed field, viewing a field's
 * file, and refreshed fields.
 */
package app.profile.infoedit

import app.ui.base.BottomSheetView
import co.valmera.app.data.model.studentprofile.info.InfoItemModel

/** The view that [FieldChangeMvpPresenter] drives. */
interface FieldChangeListener : BottomSheetView {
    fun onFieldChanged(position: Int, item: InfoItemModel, requestFocus: Boolean)
    fun onViewFile(item: InfoItemModel)
    fun onFieldsUpdated()
}
