/*
 * Declares the splash presenter contract as a BottomSheetPresenter that adds no members.
 */
package app.splash

import app.ui.base.BottomSheetPresenter

interface SplashPresenterContract<V> : BottomSheetPresenter<V>
