package createtest

import app.ui.base.BottomSheetView
import co.valmera.app.data.model.base.TestBaseModel

/** The view that [CreateTestMvpPresenter] drives. */
interface CreateTestView : BottomSheetView {
    /**
     * test is nullable, so a null result must be handled too.
     */
    fun onTestCreated(test: TestBaseModel?)
}
