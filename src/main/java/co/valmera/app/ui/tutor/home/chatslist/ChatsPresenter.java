/*
 * Holds the chats list's screen state in plain fields and reports it to the attached view.
 * canLoadMore gates paging: it is true only while chats are enabled, more pages remain and no load
 * is running. showProgress sets the loading flag and toggles the view's progress. emptyVisible
 * drives isEmpty and hasChats as opposites, and setting it to true also shows the empty state.
 */
package co.valmera.app.ui.tutor.home.chatslist;

import javax.inject.Inject;

import app.network.api.ApiDelegate;
import chatslist.ChatsView;
import chatslist.HomeworkViewModel;
import co.april2019.ls.R;
import co.valmera.app.ui.base.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;
import scheduler.SchedulerProvider;

/**
 * Holds the state of the tutor home's chats list (tab, selection mode, paging) and shows it on the screen.
 */
public class ChatsPresenter<V extends HomeworkViewModel> extends BasePresenter<V> implements ChatsView<V> {

    private boolean chatsEnabled = true;
    private boolean searchVisible;
    private int tabPosition;
    private boolean selectionMode;
    /**
     * Set by showProgress even when no view is attached, so canLoadMore and isLoading stay
     * accurate.
     */
    private boolean loading;
    private boolean hasMore = true;
    private boolean emptyVisible;
    private String fromTime;

    @Inject
    public ChatsPresenter(ApiDelegate dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public boolean canLoadMore() {
        // For example, with chats enabled and more pages left, a running load makes this false
        // until showProgress(false) clears it.
        return chatsEnabled && hasMore && !loading;
    }

    @Override
    public boolean isEmpty() {
        return emptyVisible;
    }

    @Override
    public void setChatsEnabled(boolean chatsEnabled) {
        this.chatsEnabled = chatsEnabled;
    }

    @Override
    public void showProgress(boolean show) {
        // Stored before the attach check, so the flag follows the progress calls even without a
        // view.
        loading = show;
        if (!isViewAttached()) {
            return;
        }
        if (show) {
            getMvpView().showProgress();
        } else {
            getMvpView().hideProgress();
        }
    }

    @Override
    public void setSearchVisible(boolean visible) {
        searchVisible = visible;
    }

    @Override
    public void setTabPosition(int pageType) {
        tabPosition = pageType;
    }

    @Override
    public String getTitle() {
        // Returns null when there is no view or no context; otherwise returns the localised chats
        // string.
        return getMvpView() != null && getMvpView().getViewContext() != null
                ? getMvpView().getViewContext().getString(R.string.chats) : null;
    }

    @Override
    public void showMessage(String message) {
        if (isViewAttached()) {
            getMvpView().showMessage(message);
        }
    }

    @Override
    public boolean hasChats() {
        // Always the opposite of isEmpty, since both read emptyVisible.
        return !emptyVisible;
    }

    @Override
    public boolean isOnline() {
        return isNetworkAvailable();
    }

    @Override
    public boolean isSelectionMode() {
        return selectionMode;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public void setEmptyVisible(boolean visible) {
        emptyVisible = visible;
        // Hiding only clears the flag. The view is told only when the empty state becomes visible.
        if (visible && isViewAttached()) {
            getMvpView().showEmptyState();
        }
    }

    @Override
    public void updateChatState(boolean selectionMode, String fromTime) {
        this.selectionMode = selectionMode;
        this.fromTime = fromTime;
    }
}
