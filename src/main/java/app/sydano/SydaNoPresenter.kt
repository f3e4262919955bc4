/*
 * Presenter contract that adds tab fetching to the bottom sheet presenter.
 */
package app.sydano

import app.ui.base.BottomSheetPresenter

interface SydaNoPresenter<V: SydaNoView>: BottomSheetPresenter<V> {
    fun fetchTabs(tabQuery: String)
}
