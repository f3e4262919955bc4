/*
 * Presenter contract adding chapter-count display and loading of subjects by batch id and of
 * chapters by subject and batch id.
 */
package app.di.chapter;

import app.ui.base.BottomSheetPresenter;

public interface SelectChapterView<V extends SelectChapterMvpView> extends BottomSheetPresenter<V> {
    
    void showChapterCounts(int chaptersCount, int tabsCount);

    void loadSubjects(int batchId);

    void loadChapters(int subjectId, int batchId);
}
