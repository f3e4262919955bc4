/*
 * Shows received notifications in a paged list driven by the injected presenter. initViews asks
 * for a cleared first page of type "RECEIVED". Scrolling to the bottom asks for the next page.
 * Results and errors come back through showNotifications and showNotificationError, which reset
 * the presenter's loading flag and toggle the empty message.
 */
package app.di.notifications;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import app.ui.base.BasePermissionFragment;
import co.april2019.ls.R;
import co.valmera.app.data.model.notifications.NotificationResponse;

import java.util.ArrayList;

import kotlin.Unit;

/**
 * The notifications the user received, page by page; "mark all as read" clears them.
 */
public class NotificationsFragment extends BasePermissionFragment implements NotificationView {

    @Inject
    public NotificationContract<NotificationView> presenter;

    /**
     * The adapter is built over this same instance, so clearing it or adding to it changes what
     * the list shows.
     */
    private final ArrayList<NotificationResponse.NotificationItem> notifications = new ArrayList<>();

    // A tapped notification is marked as read
    private final NotificationsAdapter adapter = new NotificationsAdapter(notifications, item -> {
        presenter.markAsRead(item.getId());
        return Unit.INSTANCE;
    });

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notifications, container, false);
        // Injection has to come before attachView, because injection is what fills the presenter
        // field.
        buildInjector().inject(this);
        presenter.attachView(this);
        return view;
    }

    @Override
    public void initViews(View view) {
        view.findViewById(R.id.tv_mark_all_read).setOnClickListener(v -> presenter.markAllAsRead());
        RecyclerView list = view.findViewById(R.id.rv_notifications);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(1) is false once the list cannot scroll further down. The
                // hasMore and loading checks stop repeated scroll events from piling up fetches.
                if (!recyclerView.canScrollVertically(1) && presenter.isHasMore() && !presenter.isLoading()) {
                    presenter.fetchNotifications(false, "RECEIVED");
                }
            }
        });
        presenter.fetchNotifications(true, "RECEIVED");
    }

    @Override
    public void showNotifications(boolean toClear, NotificationResponse notificationResponse) {
        presenter.setLoading(false);
        // toClear replaces the rows, and the first fetch uses it; otherwise the page is appended.
        // A null response with toClear leaves the list empty.
        if (toClear) {
            notifications.clear();
        }
        if (notificationResponse != null) {
            notifications.addAll(notificationResponse.getNotificationResponseList());
        }
        adapter.notifyDataSetChanged();
        showEmpty(notifications.isEmpty());
    }

    @Override
    public void showNotificationError() {
        presenter.setLoading(false);
        // An error keeps the rows already shown, so the empty message appears only if nothing was
        // loaded before.
        showEmpty(notifications.isEmpty());
    }

    private void showEmpty(boolean empty) {
        // getView() is null once the view is gone, so a late result skips the empty message.
        if (getView() != null) {
            ((TextView) getView().findViewById(R.id.tv_no_notifications)).setVisibility(empty ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }
}
