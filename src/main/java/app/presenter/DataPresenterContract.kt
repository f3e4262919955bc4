/*
 * Adds nothing to BottomSheetPresenter for the same view type V.
 */
package app.presenter

import app.ui.base.BottomSheetPresenter

interface DataPresenterContract<V> : BottomSheetPresenter<V>
