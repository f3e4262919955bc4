package recipients

import app.ui.base.BottomSheetPresenter

/** The presenter contract that `ActivityModule` binds [recipients.RecipientsPresenter] to. */
interface RecipientsMvpPresenter<V> : BottomSheetPresenter<V>
