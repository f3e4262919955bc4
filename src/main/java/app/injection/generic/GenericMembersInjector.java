package app.injection.generic;

import dagger.MembersInjector;

public final class GenericMembersInjector implements MembersInjector<GenericController> {

  public static void injectPresenter(GenericController instance,
      GenericBasePresenter<GenericView> presenter) {
    instance.presenter = presenter;
  }
}
