package createclass;

import co.valmera.app.ui.tutor.createclass.CreateClassActivity;

import dagger.MembersInjector;

public final class CreateClassActivityInjector implements MembersInjector<CreateClassActivity> {
  public static void injectStatusPresenter(CreateClassActivity instance,
      ClassContract<ClassView> statusPresenter) {
    instance.presenter = statusPresenter;
  }
}
