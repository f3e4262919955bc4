package caretaker

import app.caretaker.CaretakerView
import app.ui.base.BottomSheetPresenter

/** The fee caretakers settings screen's presenter contract. */
interface CaretakerMvpPresenter<V : CaretakerView> : BottomSheetPresenter<V>
