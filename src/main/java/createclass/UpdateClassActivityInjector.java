/*
 * Sets a ClassContract presenter on an UpdateClassActivity only through the static
 * injectStatusPresenter; calling injectMembers throws UnsupportedOperationException.
 */
package createclass;

import co.valmera.app.ui.tutor.createclass.UpdateClassActivity;

import dagger.MembersInjector;

public final class UpdateClassActivityInjector implements MembersInjector<UpdateClassActivity> {
  @Override
  public void injectMembers(UpdateClassActivity instance) {
    // Injection goes through the static method below.
    throw new UnsupportedOperationException();
  }

  public static void injectStatusPresenter(UpdateClassActivity instance,
      ClassContract<ClassView> statusPresenter) {
    instance.presenter = statusPresenter;
  }
}
