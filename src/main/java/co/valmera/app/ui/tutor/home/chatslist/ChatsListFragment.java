/*
 * The tutor home's chats tab. onCreateView inflates the layout, injects the presenter and attaches
 * to it. initViews takes the title from the presenter and marks the list empty, which makes the
 * presenter call showEmptyState on this fragment. onDestroyView detaches the presenter before the
 * base teardown.
 */
package co.valmera.app.ui.tutor.home.chatslist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import javax.inject.Inject;

import app.ui.base.BasePermissionFragment;
import chatslist.ChatsView;
import chatslist.HomeworkViewModel;
import co.april2019.ls.R;

/**
 * The chats tab of the tutor home.
 */
public class ChatsListFragment extends BasePermissionFragment implements HomeworkViewModel {

    @Inject
    public ChatsView<HomeworkViewModel> presenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chats_list, container, false);
        // Injection must come before attachView, because the presenter field is filled by it.
        buildInjector().inject(this);
        presenter.attachView(this);
        return view;
    }

    @Override
    public void initViews(View view) {
        ((TextView) view.findViewById(R.id.tv_chats_title)).setText(presenter.getTitle());
        // The list starts out empty, so the presenter shows the empty state on this view straight
        // away.
        presenter.setEmptyVisible(true);
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }
}
