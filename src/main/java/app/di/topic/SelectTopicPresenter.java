/*
 * Extends BottomSheetPresenter with topic selection by position and id, and with topic loading for
 * chapter ids and a batch.
 */
package app.di.topic;

import app.ui.base.BottomSheetPresenter;

public interface SelectTopicPresenter<V extends SelectTopicView> extends BottomSheetPresenter<V> {
    void onTopicSelected(int position, int selectedId);

    void loadTopics(java.util.List<Integer> chapterIds, int batchId);
}
