package composemessage

import app.ui.base.BottomSheetPresenter

/** The presenter contract that `ActivityModule` binds [co.valmera.app.ui.tutor.composemessage.ComposeMessagePresenter] to. */
interface ComposeMessageMvpPresenter<V> : BottomSheetPresenter<V>
