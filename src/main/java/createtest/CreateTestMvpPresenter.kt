package createtest

import app.ui.base.BottomSheetPresenter

/** The presenter contract that `ActivityModule` binds [co.valmera.app.ui.tutor.createtest.CreateTestPresenter] to. */
interface CreateTestMvpPresenter<V> : BottomSheetPresenter<V> {
    fun createTest(batchId: Int, chapterIds: Collection<Int>, topicIds: Collection<Int>, startTime: Long, endTime: Long)
}
