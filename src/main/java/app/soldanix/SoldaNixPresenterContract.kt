/*
 * Declares the two calls a SoldaNix bottom sheet makes on its presenter: loading settings and
 * saving the order.
 */
package app.soldanix

import app.ui.base.BottomSheetPresenter
import app.ui.base.BottomSheetView

import com.google.gson.JsonObject

interface SoldaNixPresenterContract<V : BottomSheetView> : BottomSheetPresenter<V> {
    fun loadSoldaNix(batchCode: String)
    fun saveSoldaNixOrder(jsonTabsObject: JsonObject, batchCode: String)
}
