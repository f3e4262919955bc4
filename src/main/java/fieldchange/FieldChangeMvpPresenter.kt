package fieldchange

import app.ui.base.BottomSheetPresenter
import co.valmera.app.data.model.studentprofile.info.InfoAdapterModel

/** The presenter contract that `ActivityModule` binds [fieldchange.FieldChangePresenter] to. */
interface FieldChangeMvpPresenter<V> : BottomSheetPresenter<V> {
    /** Saves the fields of a profile section of a user. */
    fun updateFields(userId: Int, section: InfoAdapterModel)
}
