package app.di.parent;

import co.valmera.app.ui.common.userprofile.editparent.AddEditParentActivity;

import dagger.MembersInjector;

public final class AddEditParentActivityInjector implements MembersInjector<AddEditParentActivity> {
  public static void injectStatusPresenter(AddEditParentActivity instance,
      ProfilePresenter<ProfileView> statusPresenter) {
    instance.presenter = statusPresenter;
  }
}
