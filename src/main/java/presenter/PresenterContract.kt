/*
 * Presenter contract that is exactly BottomSheetPresenter<V> and adds no members.
 */
package presenter

import app.ui.base.BottomSheetPresenter

 interface PresenterContract<V> : BottomSheetPresenter<V>
