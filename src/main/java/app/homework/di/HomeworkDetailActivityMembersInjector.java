/*
 * Gives a HomeworkDetailActivity its presenter through injectPresenter; the interface method
 * injectMembers only throws.
 */
package app.homework.di;

import co.valmera.app.ui.tutor.batchdetails.homework.detail.HomeworkDetailActivity;

import dagger.MembersInjector;

public final class HomeworkDetailActivityMembersInjector
    implements MembersInjector<HomeworkDetailActivity> {
  @Override
  public void injectMembers(HomeworkDetailActivity instance) {
    // Injection goes through the static method below.
    throw new UnsupportedOperationException();
  }

  /**
   * The presenter is typed as HomeworkDetailView over ParticipantsContract, the same bound the
   * factory's V carries.
   */
  public static void injectPresenter(HomeworkDetailActivity instance,
      HomeworkDetailView<ParticipantsContract> presenter) {
    instance.presenter = presenter;
  }
}
