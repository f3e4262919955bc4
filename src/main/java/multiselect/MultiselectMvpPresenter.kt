package multiselect

import app.ui.base.BottomSheetPresenter

/** The presenter contract that `ActivityModule` binds [multiselect.MultiselectPresenter] to. */
interface MultiselectMvpPresenter<V> : BottomSheetPresenter<V>
