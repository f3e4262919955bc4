/*
 * Supplies an EditTestMarksFragment with its presenter through the static injectPresenter;
 * injectMembers throws when called.
 */
package app.testmarks.di;

import co.valmera.app.ui.tutor.testdetails.editmarks.EditTestMarksFragment;

import dagger.MembersInjector;

public final class EditTestMarksFragmentMembersInjector implements
    MembersInjector<EditTestMarksFragment> {
  @Override
  public void injectMembers(EditTestMarksFragment instance) {
    // Injection goes through the static method below.
    throw new UnsupportedOperationException();
  }

  /**
   * Targets a fragment, not an activity; the presenter is an EditTestMarksView typed on
   * TestStatsView.
   */
  public static void injectPresenter(EditTestMarksFragment instance,
      EditTestMarksView<TestStatsView> presenter) {
    instance.presenter = presenter;
  }
}
