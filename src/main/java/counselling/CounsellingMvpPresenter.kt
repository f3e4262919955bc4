package counselling

import app.ui.base.BottomSheetPresenter

/** The presenter contract that `ActivityModule` binds [co.valmera.app.ui.common.counselling.CounsellingPresenter] to. */
interface CounsellingMvpPresenter<V> : BottomSheetPresenter<V>
