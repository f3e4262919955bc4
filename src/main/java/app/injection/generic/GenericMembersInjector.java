/*
 * Sets GenericController's presenter through the static injectPresenter. injectMembers is empty,
 * so calling it leaves the controller unchanged.
 */
package app.injection.generic;

import dagger.MembersInjector;
import generic.GenericMvpPresenter;

public final class GenericMembersInjector implements MembersInjector<GenericController> {

  @Override
  public void injectMembers(GenericController instance) {
    // Members are set through the static methods below.
  }

  public static void injectPresenter(GenericController instance,
      GenericMvpPresenter<GenericView> presenter) {
    instance.presenter = presenter;
  }
}
