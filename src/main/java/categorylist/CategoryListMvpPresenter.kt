package categorylist

import app.ui.base.BottomSheetPresenter

/** The presenter contract that `ActivityModule` binds [categorylist.CategoryListPresenter] to. */
interface CategoryListMvpPresenter<V> : BottomSheetPresenter<V>
