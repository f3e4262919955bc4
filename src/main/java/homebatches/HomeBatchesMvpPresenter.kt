package homebatches

import app.ui.base.BottomSheetPresenter

/** The presenter contract that `ActivityModule` binds [homebatches.HomeBatchesPresenter] to. */
interface HomeBatchesMvpPresenter<V> : BottomSheetPresenter<V>
