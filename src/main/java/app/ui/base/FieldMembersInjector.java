package app.ui.base;

import dagger.MembersInjector;

public final class FieldMembersInjector implements MembersInjector<BaseBottomSheet> {

  @Override
  public void injectMembers(BaseBottomSheet instance) {
    // Members are set through the static methods below.
  }
  public static void injectSessionManager(BaseBottomSheet instance,
      ViewModelFactory sessionManager) {
    // The sessionManager argument is stored in BaseBottomSheet's vmFactory field.
    instance.vmFactory = sessionManager;
  }
}
