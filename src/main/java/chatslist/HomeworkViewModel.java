package chatslist;

import app.ui.base.BottomSheetView;

/**
 * The tutor home's chats list screen, as ChatsView's presenter sees it (the first commit names it so).
 */
public interface HomeworkViewModel extends BottomSheetView {
}
