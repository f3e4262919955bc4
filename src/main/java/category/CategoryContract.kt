package category

import app.ui.base.BottomSheetPresenter

/** The presenter contract that `ActivityModule` binds [category.CategoryPresenter] to. */
interface CategoryContract<V> : BottomSheetPresenter<V>
