package cms

import app.ui.base.BottomSheetPresenter

/** The presenter contract that `ActivityModule` binds [cms.CmsPresenter] to. */
interface CmsMvpPresenter<V> : BottomSheetPresenter<V>
