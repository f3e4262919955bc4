/*
 * Sets the ProfilePresenter on an AddEditParentActivity through the static injectStatusPresenter;
 * injectMembers throws UnsupportedOperationException, so callers must use the static method.
 */
package app.di.parent;

import co.valmera.app.ui.common.userprofile.editparent.AddEditParentActivity;

import dagger.MembersInjector;

public final class AddEditParentActivityInjector implements MembersInjector<AddEditParentActivity> {
  @Override
  public void injectMembers(AddEditParentActivity instance) {
    throw new UnsupportedOperationException();
  }

  public static void injectStatusPresenter(AddEditParentActivity instance,
      ProfilePresenter<ProfileView> statusPresenter) {
    instance.presenter = statusPresenter;
  }
}
