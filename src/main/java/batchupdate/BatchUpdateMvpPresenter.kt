package batchupdate

import app.ui.base.BottomSheetPresenter

/** The presenter contract that `ActivityModule` binds [co.valmera.app.ui.tutor.createbatch.batchupdate.BatchUpdatePresenter] to. */
interface BatchUpdateMvpPresenter<V> : BottomSheetPresenter<V> {
    /**
     * The batch code is nullable, so callers may ask without one.
     */
    fun loadBatch(batchCode: String?)
}
