package generic

import app.ui.base.BottomSheetPresenter

/** The presenter contract that `ActivityModule` binds [app.injection.generic.GenericPresenter] to. */
interface GenericMvpPresenter<V> : BottomSheetPresenter<V>
