package app.di.chapter

import app.ui.base.BottomSheetView
import co.valmera.app.data.model.base.NameId

/** The create-test chapter picker screen that [SelectChapterView] presenters drive: the batch's subjects as tabs, a subject's chapters to pick. */
interface SelectChapterMvpView : BottomSheetView {
    fun showSubjects(subjects: ArrayList<NameId>)

    fun showChapters(chapters: ArrayList<NameId>)

    /**
     * Chapters come first, then tabs. Both are Int, so swapped arguments still compile.
     */
    fun showChapterCount(chaptersCount: Int, tabsCount: Int)
}
