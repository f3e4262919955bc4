package selectitem

import app.ui.base.BottomSheetPresenter

/** The presenter contract that `ActivityModule` binds [co.valmera.app.ui.tutor.createbatch.selectitem.SelectItemPresenter] to. */
interface SelectItemMvpPresenter<V> : BottomSheetPresenter<V>
