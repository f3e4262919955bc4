/*
 * The view the timetable presenter drives: showTimetable receives each loaded page with its date
 * and the refresh flag, and onEventDeleted follows a successful delete.
 */
package app.timetable

import app.ui.base.BottomSheetView
import co.valmera.app.data.model.base.TestBaseModel
import co.valmera.app.data.model.student.TestLinkModel
import co.valmera.app.data.model.timetable.TimetableEvent

interface TimetableView : BottomSheetView {

    fun showTimetable(timetableList: ArrayList<TimetableEvent>?, date: String?, hasStorageRestrictEvent: Boolean?)

    fun openTestLink(testLink: TestLinkModel.TestLink?, model: TestBaseModel?)

    fun onEventDeleted()

    fun loadData()
}
