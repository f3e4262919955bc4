package createclass;

import co.valmera.app.ui.tutor.createclass.UpdateClassActivity;

import dagger.MembersInjector;

public final class UpdateClassActivityInjector implements MembersInjector<UpdateClassActivity> {
  public static void injectStatusPresenter(UpdateClassActivity instance,
      ClassContract<ClassView> statusPresenter) {
    instance.presenter = statusPresenter;
  }
}
