package app.di.chapter

import app.ui.base.BottomSheetView

/** The create-test chapter picker screen that [SelectChapterView] presenters drive. */
interface SelectChapterMvpView : BottomSheetView
