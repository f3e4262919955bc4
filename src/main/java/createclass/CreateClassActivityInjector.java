/*
 * Sets a ClassContract presenter on a CreateClassActivity only through the static
 * injectStatusPresenter; calling injectMembers throws UnsupportedOperationException.
 */
package createclass;

import co.valmera.app.ui.tutor.createclass.CreateClassActivity;

import dagger.MembersInjector;

public final class CreateClassActivityInjector implements MembersInjector<CreateClassActivity> {
  @Override
  public void injectMembers(CreateClassActivity instance) {
    // Injection goes through the static method below.
    throw new UnsupportedOperationException();
  }

  public static void injectStatusPresenter(CreateClassActivity instance,
      ClassContract<ClassView> statusPresenter) {
    instance.presenter = statusPresenter;
  }
}
