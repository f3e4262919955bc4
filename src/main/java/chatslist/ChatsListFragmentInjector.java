/*
 * Assigns a ChatsView presenter, typed to HomeworkViewModel, to a ChatsListFragment through the
 * static injectPresenter, since injectMembers sets nothing.
 */
package chatslist;

import co.valmera.app.ui.tutor.home.chatslist.ChatsListFragment;

import dagger.MembersInjector;

public final class ChatsListFragmentInjector implements MembersInjector<ChatsListFragment> {

  @Override
  public void injectMembers(ChatsListFragment instance) {
    // Members are set through the static methods below.
  }
  public static void injectPresenter(ChatsListFragment instance,
      ChatsView<HomeworkViewModel> presenter) {
    instance.presenter = presenter;
  }
}
