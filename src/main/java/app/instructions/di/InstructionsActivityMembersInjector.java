/*
 * Injects the presenter of an InstructionsActivity through the static injectPresenter;
 * injectMembers throws if used.
 */
package app.instructions.di;

import co.valmera.app.ui.student.cms.instructions.InstructionsActivity;

import dagger.MembersInjector;

public final class InstructionsActivityMembersInjector
    implements MembersInjector<InstructionsActivity> {
  @Override
  public void injectMembers(InstructionsActivity instance) {
    // Injection goes through the static method below.
    throw new UnsupportedOperationException();
  }

  /**
   * Plain assignment of an InstructionsView typed on TestInstructionsView; a later call replaces
   * an earlier one.
   */
  public static void injectPresenter(InstructionsActivity instance,
      InstructionsView<TestInstructionsView> presenter) {
    instance.presenter = presenter;
  }
}
