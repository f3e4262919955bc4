package chatslist;

import co.valmera.app.ui.tutor.home.chatslist.ChatsListFragment;

import dagger.MembersInjector;

public final class ChatsListFragmentInjector implements MembersInjector<ChatsListFragment> {
  public static void injectPresenter(ChatsListFragment instance,
      ChatsView<HomeworkViewModel> presenter) {
    instance.presenter = presenter;
  }
}
