package co.valmera.app.ui.tutor.batchdetails.students

import android.view.View
import app.ui.base.BasePermissionFragment

class StudentsFragment : BasePermissionFragment() {

    /** What the batch screen hosting the students and attendance tabs provides them. */
    interface OnFragmentInteractionListener

    /**
     * Sets nothing up on the view it is given.
     */
    override fun initViews(view: View) {
    }
}
