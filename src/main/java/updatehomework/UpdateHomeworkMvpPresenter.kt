package updatehomework

import app.ui.base.BottomSheetPresenter

/** The presenter contract that `ActivityModule` binds [co.valmera.app.ui.tutor.batchdetails.homework.createupdate.update.UpdateHomeworkPresenter] to. */
interface UpdateHomeworkMvpPresenter<V> : BottomSheetPresenter<V>
