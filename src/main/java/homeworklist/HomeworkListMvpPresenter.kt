package homeworklist

import app.ui.base.BottomSheetPresenter

/** The presenter contract that `ActivityModule` binds [homeworklist.HomeworkListPresenter] to. */
interface HomeworkListMvpPresenter<V> : BottomSheetPresenter<V>
