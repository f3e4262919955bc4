package credits

import app.ui.base.BottomSheetPresenter

/** The presenter contract that `ActivityModule` binds [credits.CreditsPresenter] to. */
interface CreditsMvpPresenter<V> : BottomSheetPresenter<V>
