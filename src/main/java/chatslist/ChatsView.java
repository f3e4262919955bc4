/*
 * Contract for the presenter held by ChatsListFragment. It extends BottomSheetPresenter<V> with
 * queries on loading, emptiness, selection mode, online state and unread count, and with setters
 * for progress, refreshing, search, tab and empty-view visibility.
 */
package chatslist;

import app.ui.base.BottomSheetPresenter;

public interface ChatsView<V extends HomeworkViewModel> extends BottomSheetPresenter<V> {
   boolean canLoadMore();
   boolean isEmpty();
   void setChatsEnabled(boolean chatsEnabled);
   void showProgress(boolean show);
   void setRefreshing(boolean refreshing);
   void setSearchVisible(boolean visible);
   void setTabPosition(int pageType);
   String getTitle();
   void showMessage(String message);
   boolean hasChats();
   boolean isOnline();
   boolean isSelectionMode();
   boolean isLoading();
   void setEmptyVisible(boolean visible);
   int getUnreadCount();
   void updateChatState(boolean selectionMode, String fromTime);
}
