/*
 * Presenter contract for a batch bottom sheet that loads tab settings, batch details and per-video
 * resource status.
 */
package app.batch.resource

import app.ui.base.BottomSheetPresenter

interface BatchResourcePresenter<V : BatchResourceView> : BottomSheetPresenter<V> {
    fun loadTabSettings(batchCode: String)
    fun loadBatchDetail(batchCode: String)
    fun isResourcesEnabled(): Boolean
    fun loadResourceStatus(youtubeVideoId: String, batchCode: String)
}
