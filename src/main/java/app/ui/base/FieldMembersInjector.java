package app.ui.base;

import dagger.MembersInjector;

public final class FieldMembersInjector implements MembersInjector<BaseBottomSheet> {
  public static void injectSessionManager(BaseBottomSheet instance,
      ViewModelFactory sessionManager) {
    instance.vmFactory = sessionManager;
  }
}
