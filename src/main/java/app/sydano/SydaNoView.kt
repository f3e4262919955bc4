/*
 * View contract through which the presenter delivers fetched store tabs.
 */
package app.sydano

import app.ui.base.BottomSheetView
import co.valmera.app.data.model.sydaNo.SydaNoTabsModel

interface SydaNoView: BottomSheetView {
    fun showTabs(storeTabs: ArrayList<SydaNoTabsModel>?)
}
