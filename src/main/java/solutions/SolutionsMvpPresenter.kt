package solutions

import app.ui.base.BottomSheetPresenter

/** The presenter contract that `ActivityModule` binds [co.valmera.app.ui.student.cms.solutions.SolutionsPresenter] to. */
interface SolutionsMvpPresenter<V> : BottomSheetPresenter<V>
