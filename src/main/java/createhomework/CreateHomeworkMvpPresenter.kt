package createhomework

import app.ui.base.BottomSheetPresenter

/** The presenter contract that `ActivityModule` binds [co.valmera.app.ui.tutor.batchdetails.homework.createupdate.create.CreateHomeworkPresenter] to. */
interface CreateHomeworkMvpPresenter<V> : BottomSheetPresenter<V>
